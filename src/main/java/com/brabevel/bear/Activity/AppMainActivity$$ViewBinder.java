/*
 * Connects the home screen layout to AppMainActivity. bind stores the title bar and four operation
 * images in the activity's fields and gives each image a debouncing click listener that forwards
 * to onViewClicked. unbind nulls the five fields. The activity calls bind right after setting its
 * layout, before it reads any field.
 */
package com.brabevel.bear.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.bear.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class AppMainActivity$$ViewBinder<T extends AppMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_appmain, "field 'mIdTitleAppmain'");
    target.mIdTitleAppmain = finder.castView(view, R.id.id_title_appmain, "field 'mIdTitleAppmain'");
    // The description names the field and the method because this image both fills mIdAppAddition
    // and gets the listener; findRequiredView fails with it if the id is absent.
    view = finder.findRequiredView(source, R.id.id_app_addition, "field 'mIdAppAddition' and method 'onViewClicked'");
    target.mIdAppAddition = finder.castView(view, R.id.id_app_addition, "field 'mIdAppAddition'");
    // Forwarding the tapped view lets onViewClicked choose the screen to open by the view's id.
    // The debounce drops a second tap that arrives before the first is processed, which keeps a
    // quick double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_app_subtraction, "field 'mIdAppSubtraction' and method 'onViewClicked'");
    target.mIdAppSubtraction = finder.castView(view, R.id.id_app_subtraction, "field 'mIdAppSubtraction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_app_multiplication, "field 'mIdAppMultiplication' and method 'onViewClicked'");
    target.mIdAppMultiplication = finder.castView(view, R.id.id_app_multiplication, "field 'mIdAppMultiplication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_app_division, "field 'mIdAppDivision' and method 'onViewClicked'");
    target.mIdAppDivision = finder.castView(view, R.id.id_app_division, "field 'mIdAppDivision'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners attached in bind remain on the images.
   */
  @Override public void unbind(T target) {
    target.mIdTitleAppmain = null;
    target.mIdAppAddition = null;
    target.mIdAppSubtraction = null;
    target.mIdAppMultiplication = null;
    target.mIdAppDivision = null;
  }
}
