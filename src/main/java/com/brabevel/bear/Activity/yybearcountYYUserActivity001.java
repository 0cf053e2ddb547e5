/*
 * Shows a scrolling list of icon images, each row paired with the ordinal label "第N个". The list of
 * drawable ids and a fresh adapter are rebuilt in onResume, so they are rebuilt again each time
 * the screen comes back to the foreground. The back image closes the screen and the setting image
 * opens yybearcountYYUserActivity002.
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

public class yybearcountYYUserActivity001 extends Activity implements View.OnClickListener{

    private ImageView mIdBack;
    private ImageView mIdSetting;
    private ListView mIdListview;
    /**
     * Drawable ids in display order, read by the adapter. It is null until the first onResume and
     * is replaced with a new list on every resume.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yybearcount_yy_user_001);
        // Views are looked up here so that mIdListview exists before onResume first fills and
        // attaches the list.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list and its adapter are recreated each
        // time the screen returns.
        showListView();
    }

    /**
     * Fills 100 ids, icon101 through icon200, in order, so position p shows icon(101 + p). For
     * example, position 0 shows icon101 and position 99 shows icon200.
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
        mImgList.add(R.drawable.yybearcount_icon126);
        mImgList.add(R.drawable.yybearcount_icon127);
        mImgList.add(R.drawable.yybearcount_icon128);
        mImgList.add(R.drawable.yybearcount_icon129);
        mImgList.add(R.drawable.yybearcount_icon130);
        mImgList.add(R.drawable.yybearcount_icon131);
        mImgList.add(R.drawable.yybearcount_icon132);
        mImgList.add(R.drawable.yybearcount_icon133);
        mImgList.add(R.drawable.yybearcount_icon134);
        mImgList.add(R.drawable.yybearcount_icon135);
        mImgList.add(R.drawable.yybearcount_icon136);
        mImgList.add(R.drawable.yybearcount_icon137);
        mImgList.add(R.drawable.yybearcount_icon138);
        mImgList.add(R.drawable.yybearcount_icon139);
        mImgList.add(R.drawable.yybearcount_icon140);
        mImgList.add(R.drawable.yybearcount_icon141);
        mImgList.add(R.drawable.yybearcount_icon142);
        mImgList.add(R.drawable.yybearcount_icon143);
        mImgList.add(R.drawable.yybearcount_icon144);
        mImgList.add(R.drawable.yybearcount_icon145);
        mImgList.add(R.drawable.yybearcount_icon146);
        mImgList.add(R.drawable.yybearcount_icon147);
        mImgList.add(R.drawable.yybearcount_icon148);
        mImgList.add(R.drawable.yybearcount_icon149);
        mImgList.add(R.drawable.yybearcount_icon150);
        mImgList.add(R.drawable.yybearcount_icon151);
        mImgList.add(R.drawable.yybearcount_icon152);
        mImgList.add(R.drawable.yybearcount_icon153);
        mImgList.add(R.drawable.yybearcount_icon154);
        mImgList.add(R.drawable.yybearcount_icon155);
        mImgList.add(R.drawable.yybearcount_icon156);
        mImgList.add(R.drawable.yybearcount_icon157);
        mImgList.add(R.drawable.yybearcount_icon158);
        mImgList.add(R.drawable.yybearcount_icon159);
        mImgList.add(R.drawable.yybearcount_icon160);
        mImgList.add(R.drawable.yybearcount_icon161);
        mImgList.add(R.drawable.yybearcount_icon162);
        mImgList.add(R.drawable.yybearcount_icon163);
        mImgList.add(R.drawable.yybearcount_icon164);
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
        mImgList.add(R.drawable.yybearcount_icon183);
        mImgList.add(R.drawable.yybearcount_icon184);
        mImgList.add(R.drawable.yybearcount_icon185);
        mImgList.add(R.drawable.yybearcount_icon186);
        mImgList.add(R.drawable.yybearcount_icon187);
        mImgList.add(R.drawable.yybearcount_icon188);
        mImgList.add(R.drawable.yybearcount_icon189);
        mImgList.add(R.drawable.yybearcount_icon190);
        mImgList.add(R.drawable.yybearcount_icon191);
        mImgList.add(R.drawable.yybearcount_icon192);
        mImgList.add(R.drawable.yybearcount_icon193);
        mImgList.add(R.drawable.yybearcount_icon194);
        mImgList.add(R.drawable.yybearcount_icon195);
        mImgList.add(R.drawable.yybearcount_icon196);
        mImgList.add(R.drawable.yybearcount_icon197);
        mImgList.add(R.drawable.yybearcount_icon198);
        mImgList.add(R.drawable.yybearcount_icon199);
        mImgList.add(R.drawable.yybearcount_icon200);
        // The adapter is attached only after the list is complete, because getCount and getView
        // read mImgList directly.
        mIdListview.setAdapter(new yybearcountAdater001());
    }

    private void initView() {
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mIdSetting = (ImageView) findViewById(R.id.id_setting);
        mIdListview = (ListView) findViewById(R.id.id_listview);

        mIdBack.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);
    }

    /**
     * One listener serves both images, and the branch is chosen by the id of the clicked view. Any
     * other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_setting:
                startActivity(new Intent(yybearcountYYUserActivity001.this,yybearcountYYUserActivity002.class));
                break;
            default:
                break;
        }
    }

    /**
     * Backed by mImgList. getItem returns null and getItemId returns 0 for every position, so row
     * content comes only from getView.
     */
    private class yybearcountAdater001 extends BaseAdapter{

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

            // A new row is inflated on each call and convertView is not used, so each row's views
            // are looked up on the fresh inflation.
            View inflaterView = View.inflate(yybearcountYYUserActivity001.this, R.layout.item_yybearcount_user_001, null);
            TextView mTvName = (TextView) inflaterView.findViewById(R.id.tv_name);
            ImageView mIdImg = (ImageView) inflaterView.findViewById(R.id.id_img);

            mIdImg.setImageResource(mImgList.get(position));
            // The label is one-based: position 0 reads "第1个" and position 99 reads "第100个".
            mTvName.setText("第"+(position+1)+"个");

            return inflaterView;
        }

    }
}
