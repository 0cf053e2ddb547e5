/*
 * Binds the subtraction quiz views into SubtractionActivity for ButterKnife. bind finds each
 * required id in the source and casts it into the target field. For the four answer views only, it
 * also attaches a click forwarder to target.onViewClicked. unbind nulls all nine fields. The
 * title, progress, operand and equals views get no listener.
 */
package com.brabevel.bear.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.bear.R;

public class SubtractionActivity$$ViewBinder<T extends SubtractionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This throws if the layout has no such id, so every field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.id_sub_title, "field 'mIdSubTitle'");
    target.mIdSubTitle = finder.castView(view, R.id.id_sub_title, "field 'mIdSubTitle'");
    view = finder.findRequiredView(source, R.id.id_sub_topic, "field 'mIdSubTopic'");
    target.mIdSubTopic = finder.castView(view, R.id.id_sub_topic, "field 'mIdSubTopic'");
    view = finder.findRequiredView(source, R.id.id_sub_num01, "field 'mIdSubNum01'");
    target.mIdSubNum01 = finder.castView(view, R.id.id_sub_num01, "field 'mIdSubNum01'");
    view = finder.findRequiredView(source, R.id.id_sub_num02, "field 'mIdSubNum02'");
    target.mIdSubNum02 = finder.castView(view, R.id.id_sub_num02, "field 'mIdSubNum02'");
    view = finder.findRequiredView(source, R.id.id_sub_equality, "field 'mIdSubEquality'");
    target.mIdSubEquality = finder.castView(view, R.id.id_sub_equality, "field 'mIdSubEquality'");
    view = finder.findRequiredView(source, R.id.id_sub_result01, "field 'mIdSubResult01' and method 'onViewClicked'");
    target.mIdSubResult01 = finder.castView(view, R.id.id_sub_result01, "field 'mIdSubResult01'");
    // The debouncing listener drops a click that arrives before its queued re-enable runs, so a
    // fast double tap on an answer is judged once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four answers share onViewClicked, and the activity maps the view id to the value it
        // stored for that slot.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_sub_result02, "field 'mIdSubResult02' and method 'onViewClicked'");
    target.mIdSubResult02 = finder.castView(view, R.id.id_sub_result02, "field 'mIdSubResult02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_sub_result03, "field 'mIdSubResult03' and method 'onViewClicked'");
    target.mIdSubResult03 = finder.castView(view, R.id.id_sub_result03, "field 'mIdSubResult03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_sub_result04, "field 'mIdSubResult04' and method 'onViewClicked'");
    target.mIdSubResult04 = finder.castView(view, R.id.id_sub_result04, "field 'mIdSubResult04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the activity's references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIdSubTitle = null;
    target.mIdSubTopic = null;
    target.mIdSubNum01 = null;
    target.mIdSubNum02 = null;
    target.mIdSubEquality = null;
    target.mIdSubResult01 = null;
    target.mIdSubResult02 = null;
    target.mIdSubResult03 = null;
    target.mIdSubResult04 = null;
  }
}
