/*
 * Connects MultiplicationActivity's annotated fields and click handler to its views.
 * ButterKnife.bind(this) in the activity finds this class by its name and calls bind, and unbind
 * clears the same nine fields. bind looks up each id in the source, casts the view to the field's
 * type and stores it on the target, reusing one local view variable.
 */
package com.brabevel.bear.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.bear.R;

public class MultiplicationActivity$$ViewBinder<T extends MultiplicationActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView and castView fail with the quoted description when an id is missing from
    // the layout or its view has the wrong type, so a layout change shows up at bind time.
    view = finder.findRequiredView(source, R.id.id_multiply_title, "field 'mIdMultiplyTitle'");
    target.mIdMultiplyTitle = finder.castView(view, R.id.id_multiply_title, "field 'mIdMultiplyTitle'");
    view = finder.findRequiredView(source, R.id.id_multiply_topic, "field 'mIdMultiplyTopic'");
    target.mIdMultiplyTopic = finder.castView(view, R.id.id_multiply_topic, "field 'mIdMultiplyTopic'");
    view = finder.findRequiredView(source, R.id.id_multip_num01, "field 'mIdMultipNum01'");
    target.mIdMultipNum01 = finder.castView(view, R.id.id_multip_num01, "field 'mIdMultipNum01'");
    view = finder.findRequiredView(source, R.id.id_multip_num02, "field 'mIdMultipNum02'");
    target.mIdMultipNum02 = finder.castView(view, R.id.id_multip_num02, "field 'mIdMultipNum02'");
    view = finder.findRequiredView(source, R.id.id_multiply_equality, "field 'mIdMultiplyEquality'");
    target.mIdMultiplyEquality = finder.castView(view, R.id.id_multiply_equality, "field 'mIdMultiplyEquality'");
    view = finder.findRequiredView(source, R.id.id_multiply_result01, "field 'mIdMultiplyResult01' and method 'onViewClicked'");
    target.mIdMultiplyResult01 = finder.castView(view, R.id.id_multiply_result01, "field 'mIdMultiplyResult01'");
    // Each of the four answer views forwards its click to the single shared onViewClicked, which
    // tells them apart by id; the debouncing listener filters out a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_multiply_result02, "field 'mIdMultiplyResult02' and method 'onViewClicked'");
    target.mIdMultiplyResult02 = finder.castView(view, R.id.id_multiply_result02, "field 'mIdMultiplyResult02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_multiply_result03, "field 'mIdMultiplyResult03' and method 'onViewClicked'");
    target.mIdMultiplyResult03 = finder.castView(view, R.id.id_multiply_result03, "field 'mIdMultiplyResult03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_multiply_result04, "field 'mIdMultiplyResult04' and method 'onViewClicked'");
    target.mIdMultiplyResult04 = finder.castView(view, R.id.id_multiply_result04, "field 'mIdMultiplyResult04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views; the click listeners set in
    // bind stay attached to the views themselves.
    target.mIdMultiplyTitle = null;
    target.mIdMultiplyTopic = null;
    target.mIdMultipNum01 = null;
    target.mIdMultipNum02 = null;
    target.mIdMultiplyEquality = null;
    target.mIdMultiplyResult01 = null;
    target.mIdMultiplyResult02 = null;
    target.mIdMultiplyResult03 = null;
    target.mIdMultiplyResult04 = null;
  }
}
