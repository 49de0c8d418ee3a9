/*
 * Screen where the user types feedback and manages up to three images in a four-column grid.
 * onCreate binds the views and then builds the presenter and the PhotoAdapter. The adapter is
 * given mList and reports taps back through OnRecyclerViewItemClickListener. The submit button
 * calls feedBack2, so only the typed text is sent. The presenter pulls that text and this Activity
 * back through the FeedBackView methods.
 */
package com.pelrara.send.setUp.feedBack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.android.widget.photoGallery.PhotoGalleryActivity;
import com.ixvatro.android.widget.photoGallery.PhotoGalleryData;
import com.pelrara.send.R;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.setUp.feedBack.adapter.PhotoAdapter;
import com.pelrara.send.setUp.feedBack.entity.ImageItem;
import com.pelrara.send.setUp.feedBack.present.FeedBackPresent;
import com.pelrara.send.setUp.feedBack.present.impl.FeedBackPresentImpl;
import com.pelrara.send.setUp.feedBack.view.FeedBackView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends CommonActivity implements FeedBackView, PhotoAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.et_price_one_content)
    EditText mEtPriceOneContent;
    private List<ImageItem> mList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private FeedBackPresent mPresent;
    private PhotoAdapter mAdapter;
    /**
     * Passed to the adapter as its image cap.
     */
    private int maxImgCount = 3;               //允许选择图片最大数
    public static final int IMAGE_ITEM_ADD = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The presenter and adapter are built before the grid is attached, and the tap callbacks later
     * depend on mAdapter being set here.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.recycleView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        mRecyclerView.setHasFixedSize(true);
        mPresent = new FeedBackPresentImpl(this);
        mAdapter = new PhotoAdapter(this,mList,maxImgCount);
        mAdapter.setOnItemDetailClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.setup_feedback_tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setup_feedback_tv_submit:
                // feedBack2 checks the text and posts it alone; images held in mList are not sent
                // on this path.
                mPresent.feedBack2();
                break;
        }

    }


    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getContent() {
        // Read by the presenter for both its empty check and the request body.
        return mEtPriceOneContent.getText().toString();
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void onItemClick(int position) {
        Log.d("AAAA", "点击" + position);
        Log.d("AAAA", "list" + mList.size());
        // && binds tighter than ||, so a tap at index mList.size(), or at index 2 whose entry is
        // null, only logs. Example: with two images, tapping index 2 takes this branch.
        if (position == mList.size()||position == 2 && mList.get(position) == null) {
            //多选
            Log.d("AAAA", "多选" + mList.size());

        } else {
            // Refreshes mList from the adapter so the index matches what is shown, then opens the
            // gallery on that single path.
            mList = mAdapter.getImages();
            PhotoGalleryData photoGalleryData = new PhotoGalleryData(true, 0, mList.get(position).getPath());
            Intent intent = new Intent(this, PhotoGalleryActivity.class);
            intent.putExtra(DATA, photoGalleryData);
            startActivity(intent);
        }

    }

    @Override
    public void onDeleteItemClick(int position) {
        Toast.makeText(this,"删除",Toast.LENGTH_SHORT).show();
        Log.d("AAAA", "点击删除" + position);
        Log.d("AAAA", "list删除" + mList.size());
        // Removes by index, then hands the list back so the grid redraws; position must lie within
        // mList.
        mList.remove(position);
        mAdapter.setImages(mList);
    }
}
