/*
 * Shows a list of 49 icon images with ordinal labels, built the same way as
 * yybearcountYYUserActivity001. The list and adapter are recreated on every onResume, and each row
 * is inflated in getView. The back image closes the screen, and the setting image starts another
 * instance of this same activity.
 */
package com.brabevel.bear.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.bear.R;

import java.util.ArrayList;
import java.util.List;

public class yybearcountYYUserActivity002 extends Activity implements View.OnClickListener{

    private ImageView mIdBack;
    private ImageView mIdSetting;
    private ListView mIdListview;
    /**
     * Holds the drawable ids shown, in display order. It is null before the first onResume and is
     * replaced on each resume.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yybearcount_yy_user_002);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every return to the foreground, not just once after onCreate.
        showListView();
    }

    /**
     * The 49 ids skip ranges: 101–125 fill positions 0–24, 145–146 fill 25–26, 165–182 fill 27–44,
     * and 197–200 fill 45–48. For example, position 25 shows icon145 and position 48 shows
     * icon200.
     */
    private void showListView() {

        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.yybearcount_icon101);
        mImgList.add(R.drawable.yybearcount_icon102);
        mImgList.add(R.drawable.yybearcount_icon103);
        mImgList.add(R.drawable.yybearcount_icon104);
        mImgList.add(R.drawable.yybearcount_icon105);
        mImgList.add(R.drawable.yybearcount_icon106);
        mImgList.add(R.drawable.yybearcount_icon107);
        mImgList.add(R.drawable.yybearcount_icon108);
        mImgList.add(R.drawable.yybearcount_icon109);
        mImgList.add(R.drawable.yybearcount_icon110);
        mImgList.add(R.drawable.yybearcount_icon111);
        mImgList.add(R.drawable.yybearcount_icon112);
        mImgList.add(R.drawable.yybearcount_icon113);
        mImgList.add(R.drawable.yybearcount_icon114);
        mImgList.add(R.drawable.yybearcount_icon115);
        mImgList.add(R.drawable.yybearcount_icon116);
        mImgList.add(R.drawable.yybearcount_icon117);
        mImgList.add(R.drawable.yybearcount_icon118);
        mImgList.add(R.drawable.yybearcount_icon119);
        mImgList.add(R.drawable.yybearcount_icon120);
        mImgList.add(R.drawable.yybearcount_icon121);
        mImgList.add(R.drawable.yybearcount_icon122);
        mImgList.add(R.drawable.yybearcount_icon123);
        mImgList.add(R.drawable.yybearcount_icon124);
        mImgList.add(R.drawable.yybearcount_icon125);
        mImgList.add(R.drawable.yybearcount_icon145);
        mImgList.add(R.drawable.yybearcount_icon146);
        mImgList.add(R.drawable.yybearcount_icon165);
        mImgList.add(R.drawable.yybearcount_icon166);
        mImgList.add(R.drawable.yybearcount_icon167);
        mImgList.add(R.drawable.yybearcount_icon168);
        mImgList.add(R.drawable.yybearcount_icon169);
        mImgList.add(R.drawable.yybearcount_icon170);
        mImgList.add(R.drawable.yybearcount_icon171);
        mImgList.add(R.drawable.yybearcount_icon172);
        mImgList.add(R.drawable.yybearcount_icon173);
        mImgList.add(R.drawable.yybearcount_icon174);
        mImgList.add(R.drawable.yybearcount_icon175);
        mImgList.add(R.drawable.yybearcount_icon176);
        mImgList.add(R.drawable.yybearcount_icon177);
        mImgList.add(R.drawable.yybearcount_icon178);
        mImgList.add(R.drawable.yybearcount_icon179);
        mImgList.add(R.drawable.yybearcount_icon180);
        mImgList.add(R.drawable.yybearcount_icon181);
        mImgList.add(R.drawable.yybearcount_icon182);
        mImgList.add(R.drawable.yybearcount_icon197);
        mImgList.add(R.drawable.yybearcount_icon198);
        mImgList.add(R.drawable.yybearcount_icon199);
        mImgList.add(R.drawable.yybearcount_icon200);
        // Attached after the list is filled, because the adapter reads mImgList on demand.
        mIdListview.setAdapter(new yybearcountAdater002());
    }

    private void initView() {
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mIdSetting = (ImageView) findViewById(R.id.id_setting);
        mIdListview = (ListView) findViewById(R.id.id_listview);

        mIdBack.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_setting:
                // The target is this same class, so each tap pushes another instance on top of the
                // current one, and back returns to the previous copy.
                startActivity(new Intent(yybearcountYYUserActivity002.this,yybearcountYYUserActivity002.class));
                break;
            default:
                break;
        }
    }

    /**
     * Backed by mImgList, with a null item and id 0 for every position. Only getCount and getView
     * carry data.
     */
    private class yybearcountAdater002 extends BaseAdapter{

        @Override
        public int getCount() {
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View inflaterView = View.inflate(yybearcountYYUserActivity002.this, R.layout.item_yybearcount_user_002, null);
            TextView mTvName = (TextView) inflaterView.findViewById(R.id.tv_name);
            ImageView mIdImg = (ImageView) inflaterView.findViewById(R.id.id_img);

            mIdImg.setImageResource(mImgList.get(position));
            // The label counts from 1, so the last row, position 48, reads "第49个".
            mTvName.setText("第"+(position+1)+"个");

            return inflaterView;
        }

    }
}
