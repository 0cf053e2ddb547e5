/*
 * Connects the addition quiz layout to AdditionActivity. bind looks up each of nine views by id,
 * casts it to the type of the matching field and stores it there, and attaches a click listener to
 * the four answer views. unbind nulls the same nine fields. The activity calls bind right after
 * setting its layout, so every field is set before it is read.
 */
package com.brabevel.bear.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.bear.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class AdditionActivity$$ViewBinder<T extends AdditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the layout has no view with the id, so a
    // renamed or removed id shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.id_add_title, "field 'mIdAddTitle'");
    target.mIdAddTitle = finder.castView(view, R.id.id_add_title, "field 'mIdAddTitle'");
    view = finder.findRequiredView(source, R.id.id_add_topic, "field 'mIdAddTopic'");
    target.mIdAddTopic = finder.castView(view, R.id.id_add_topic, "field 'mIdAddTopic'");
    view = finder.findRequiredView(source, R.id.tv_num01, "field 'mTvNum01'");
    target.mTvNum01 = finder.castView(view, R.id.tv_num01, "field 'mTvNum01'");
    view = finder.findRequiredView(source, R.id.tv_num02, "field 'mTvNum02'");
    target.mTvNum02 = finder.castView(view, R.id.tv_num02, "field 'mTvNum02'");
    view = finder.findRequiredView(source, R.id.id_add_equality, "field 'mIdAddEquality'");
    target.mIdAddEquality = finder.castView(view, R.id.id_add_equality, "field 'mIdAddEquality'");
    // The description names both the field and the method because this view also receives the
    // click listener below.
    view = finder.findRequiredView(source, R.id.tv_result01, "field 'mTvResult01' and method 'onViewClicked'");
    target.mTvResult01 = finder.castView(view, R.id.tv_result01, "field 'mTvResult01'");
    // The debouncing listener ignores taps that arrive before the main thread has processed the
    // first one. It then forwards the tapped view, so the single onViewClicked can tell the four
    // answers apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_result02, "field 'mTvResult02' and method 'onViewClicked'");
    target.mTvResult02 = finder.castView(view, R.id.tv_result02, "field 'mTvResult02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_result03, "field 'mTvResult03' and method 'onViewClicked'");
    target.mTvResult03 = finder.castView(view, R.id.tv_result03, "field 'mTvResult03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_result04, "field 'mTvResult04' and method 'onViewClicked'");
    target.mTvResult04 = finder.castView(view, R.id.tv_result04, "field 'mTvResult04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIdAddTitle = null;
    target.mIdAddTopic = null;
    target.mTvNum01 = null;
    target.mTvNum02 = null;
    target.mIdAddEquality = null;
    target.mTvResult01 = null;
    target.mTvResult02 = null;
    target.mTvResult03 = null;
    target.mTvResult04 = null;
  }
}
