/*
 * Wires the settings screen's views into SetActivity for ButterKnife. bind looks up each view by
 * resource id in the source and casts it into the matching target field. For every entry except
 * the title bar and the head row, it also attaches a click listener that forwards to
 * target.onViewClicked. unbind clears the same eleven fields. bind must run after the layout is
 * inflated, because every lookup is required; SetActivity triggers it through
 * ButterKnife.bind(this) right after setContentView.
 */
package com.brabevel.bear.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.bear.R;

/**
 * The type parameter lets this binder serve SetActivity or any subclass, since it only touches
 * fields declared in SetActivity.
 */
public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, so a layout that lacks any of
    // these ids fails at bind time instead of leaving a null field. The description string is used
    // only in that error message.
    view = finder.findRequiredView(source, R.id.id_title_set, "field 'mIdTitleSet'");
    // castView casts to the field's declared type, TitleBarView here, so a different widget type
    // under this id in the layout fails at this point.
    target.mIdTitleSet = finder.castView(view, R.id.id_title_set, "field 'mIdTitleSet'");
    view = finder.findRequiredView(source, R.id.id_set_head, "field 'mIdSetHead'");
    target.mIdSetHead = finder.castView(view, R.id.id_set_head, "field 'mIdSetHead'");
    // The description names both the field and the method because this view also gets a click
    // forwarder. The same local view is reused for the listener below, so for each id the field
    // assignment and the listener must stay together in this order.
    view = finder.findRequiredView(source, R.id.id_set_support, "field 'mIdSetSupport' and method 'onViewClicked'");
    target.mIdSetSupport = finder.castView(view, R.id.id_set_support, "field 'mIdSetSupport'");
    // DebouncingOnClickListener drops clicks that arrive before its queued re-enable runs on the
    // main thread, so a rapid double tap reaches onViewClicked once. Its gate is shared by all
    // such listeners, so a tap on one row also briefly blocks the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine forwarders call the same method, and SetActivity tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_set_agreement, "field 'mIdSetAgreement' and method 'onViewClicked'");
    target.mIdSetAgreement = finder.castView(view, R.id.id_set_agreement, "field 'mIdSetAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_set_privacy, "field 'mIdSetPrivacy' and method 'onViewClicked'");
    target.mIdSetPrivacy = finder.castView(view, R.id.id_set_privacy, "field 'mIdSetPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_set_versions, "field 'mIdSetVersions' and method 'onViewClicked'");
    target.mIdSetVersions = finder.castView(view, R.id.id_set_versions, "field 'mIdSetVersions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_set_mail, "field 'mIdSetMail' and method 'onViewClicked'");
    target.mIdSetMail = finder.castView(view, R.id.id_set_mail, "field 'mIdSetMail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_set_share, "field 'mIdSetShare' and method 'onViewClicked'");
    target.mIdSetShare = finder.castView(view, R.id.id_set_share, "field 'mIdSetShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_set_delete, "field 'mIdSetDelete' and method 'onViewClicked'");
    target.mIdSetDelete = finder.castView(view, R.id.id_set_delete, "field 'mIdSetDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_set_email, "field 'mIdSetEmail' and method 'onViewClicked'");
    target.mIdSetEmail = finder.castView(view, R.id.id_set_email, "field 'mIdSetEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_set_quit, "field 'mIdSetQuit' and method 'onViewClicked'");
    target.mIdSetQuit = finder.castView(view, R.id.id_set_quit, "field 'mIdSetQuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the activity's references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mIdTitleSet = null;
    target.mIdSetHead = null;
    target.mIdSetSupport = null;
    target.mIdSetAgreement = null;
    target.mIdSetPrivacy = null;
    target.mIdSetVersions = null;
    target.mIdSetMail = null;
    target.mIdSetShare = null;
    target.mIdSetDelete = null;
    target.mIdSetEmail = null;
    target.mIdSetQuit = null;
  }
}
