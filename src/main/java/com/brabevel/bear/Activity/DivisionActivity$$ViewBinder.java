/*
 * Connects the division quiz layout to DivisionActivity. bind looks up nine views by id, casts
 * each to its field's type and stores it, and gives the four answer views a click listener. unbind
 * nulls those nine fields. The activity calls bind just after setting its layout, so every field
 * is set before inView or resetData reads it.
 */
package com.brabevel.bear.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.bear.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class DivisionActivity$$ViewBinder<T extends DivisionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the layout has no such id, so an id change
    // in the layout fails at bind time.
    view = finder.findRequiredView(source, R.id.id_division_title, "field 'mIdDivisionTitle'");
    target.mIdDivisionTitle = finder.castView(view, R.id.id_division_title, "field 'mIdDivisionTitle'");
    view = finder.findRequiredView(source, R.id.id_division_topic, "field 'mIdDivisionTopic'");
    target.mIdDivisionTopic = finder.castView(view, R.id.id_division_topic, "field 'mIdDivisionTopic'");
    view = finder.findRequiredView(source, R.id.id_div_num01, "field 'mIdDivNum01'");
    target.mIdDivNum01 = finder.castView(view, R.id.id_div_num01, "field 'mIdDivNum01'");
    view = finder.findRequiredView(source, R.id.id_div_num02, "field 'mIdDivNum02'");
    target.mIdDivNum02 = finder.castView(view, R.id.id_div_num02, "field 'mIdDivNum02'");
    view = finder.findRequiredView(source, R.id.id_division_equality, "field 'mIdDivisionEquality'");
    target.mIdDivisionEquality = finder.castView(view, R.id.id_division_equality, "field 'mIdDivisionEquality'");
    // The description names both the field and onViewClicked because this view is both stored and
    // made clickable.
    view = finder.findRequiredView(source, R.id.id_division_result01, "field 'mIdDivisionResult01' and method 'onViewClicked'");
    target.mIdDivisionResult01 = finder.castView(view, R.id.id_division_result01, "field 'mIdDivisionResult01'");
    // Each listener forwards the tapped view itself, so the shared onViewClicked picks the
    // matching stored answer by id. The debounce drops taps that arrive before the first is
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_division_result02, "field 'mIdDivisionResult02' and method 'onViewClicked'");
    target.mIdDivisionResult02 = finder.castView(view, R.id.id_division_result02, "field 'mIdDivisionResult02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_division_result03, "field 'mIdDivisionResult03' and method 'onViewClicked'");
    target.mIdDivisionResult03 = finder.castView(view, R.id.id_division_result03, "field 'mIdDivisionResult03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_division_result04, "field 'mIdDivisionResult04' and method 'onViewClicked'");
    target.mIdDivisionResult04 = finder.castView(view, R.id.id_division_result04, "field 'mIdDivisionResult04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; listeners attached in bind remain on the views, and the fields
   * read as null after this call.
   */
  @Override public void unbind(T target) {
    target.mIdDivisionTitle = null;
    target.mIdDivisionTopic = null;
    target.mIdDivNum01 = null;
    target.mIdDivNum02 = null;
    target.mIdDivisionEquality = null;
    target.mIdDivisionResult01 = null;
    target.mIdDivisionResult02 = null;
    target.mIdDivisionResult03 = null;
    target.mIdDivisionResult04 = null;
  }
}
