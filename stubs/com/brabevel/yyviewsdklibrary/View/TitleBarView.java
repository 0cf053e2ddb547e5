// Stand-in for the maker's view SDK: a title bar of back, title and menu. The title is the
// layout's android:text.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mMenu;
    private onItemClickListener mListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mBack = addText("返回", 0);
        mTitle = addText(array.getText(0), 1);
        mMenu = addText("菜单", 0);
        array.recycle();
        mTitle.setGravity(Gravity.CENTER);
    }

    private TextView addText(CharSequence text, int weight) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setPadding(24, 24, 24, 24);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                if (v == mBack) {
                    mListener.onBackClick(v);
                } else if (v == mMenu) {
                    mListener.onMenuClick(v);
                } else {
                    mListener.onTitleClick(v);
                }
            }
        });
        addView(textView, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onBackClick(View v);

        void onMenuClick(View v);

        void onTitleClick(View v);
    }
}
