/*
 * Shows one article as a RecyclerView list: initData turns the ArticleList.ItemsBean passed by
 * tothis into title, author, summary and block rows, then asks the presenter for the first page of
 * comments. getCommentsList appends a comment-total row on the first response, then one header row
 * per comment, one row per reply and a separator row, and pages further when the adapter asks for
 * more. Like, collect, share, comment and reply actions build ArticleClick or CommentAdd objects
 * and hand them to the presenter with the base class token. The flags isFirst, isLoadMore and
 * isAddComment carry state from a request to its callback, so getCommentsList and showMsg use them
 * to decide how to update the list.
 */
package com.elrivio.tederen.activity.search;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.likes.ListOfPointsActivity;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.search.adapter.MainBodyTextAdapter;
import com.elrivio.tederen.activity.search.bean.CommentListBean;
import com.elrivio.tederen.activity.search.contract.CommentContract;
import com.elrivio.tederen.activity.search.parmas.ArticleClick;
import com.elrivio.tederen.activity.search.parmas.CollectionAdd;
import com.elrivio.tederen.activity.search.parmas.CommentAdd;
import com.elrivio.tederen.activity.search.parmas.CommentsList;
import com.elrivio.tederen.activity.search.presenter.CommentsPresenter;
import com.elrivio.tederen.activity.store.MyStoreActivity;
import com.elrivio.tederen.base.PresenterActivity;
import com.elrivio.tederen.fragment.home.bean.ArticleList;
import com.elrivio.tederen.fragment.home.bean.MainBodyBean;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @description 主体文章阅读界面
 */
public class MainBodyTextActivity extends PresenterActivity<CommentContract.Presenter> implements CommentContract.View, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

	/**
	 * Tag for the Log calls in initData and getCommentsList.
	 */
	public static final String TAG = "MainBodyTextActivity";
	@BindView(R.id.rv_main_body_text)
	RecyclerView rvMainBodyText;
	@BindView(R.id.et_comments)
	CleanEditText etComments;
	@BindView(R.id.tv_zan_amount)
	TextView tvZanAmount;
	@BindView(R.id.tv_save)
	TextView tvSave;
	@BindView(R.id.tv_shared)
	TextView tvShared;
	@BindView(R.id.tv_total_comment)
	TextView tvTotalComment;
	@BindView(R.id.iv_zan)
	ImageView ivZan;
	/**
	 * Despite its name, this field holds the collect icon ImageView, not a boolean.
	 */
	@BindView(R.id.iv_save)
	ImageView isSave;

	/**
	 * Article passed in by tothis; its like and collect flags are updated in place as the user
	 * toggles them.
	 */
	ArticleList.ItemsBean itemsBean;

	MainBodyTextAdapter mainBodyTextAdapter;

	/**
	 * Request for comment pages; onLoadMoreRequested advances its page, and it is replaced with a
	 * page 1 request when comments are reloaded.
	 */
	CommentsList commentsList;

	/**
	 * Set by showMsg after a comment is posted, so the next getCommentsList clears the old comment
	 * rows before appending the fresh page; reset at its end.
	 */
	boolean isAddComment = false;
	/**
	 * True while a load-more request is pending, so getCommentsList can end or complete the
	 * adapter's load-more state, or showMsg can fail it.
	 */
	boolean isLoadMore = false;
	/**
	 * Only the first comments response adds the total row and stores mCommentListBean.
	 */
	boolean isFirst = true;

	/**
	 * Article rows, built once in initData.
	 */
	List<MainBodyBean> mainBodyBeans;
	/**
	 * Comment rows, rebuilt for each response in getCommentsList.
	 */
	List<MainBodyBean> mainBodyBeans1;

	MainBodyBean mainBodyBean;

	/**
	 * First comments response, kept so a click on the total row can hand it to
	 * ListOfPointsActivity.
	 */
	CommentListBean mCommentListBean;
	//文章id
	int articleId;

	/**
	 * Share dialog, held in a field so the cancel listener can dismiss it.
	 */
	Dialog bottomDialog;

	/**
	 * Starts this activity with the article serialized under the "itemsBean" key, which initData
	 * reads back.
	 */
	public static void tothis(Context context, ArticleList.ItemsBean bean) {
		Intent intent = new Intent(context, MainBodyTextActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("itemsBean", bean);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected int getContentLayoutId() {

		return R.layout.activity_main_body_text;
	}



	@Override
	protected void initWidget() {
		super.initWidget();
		// The adapter starts empty; rows are added later by initData and getCommentsList.
		mainBodyTextAdapter = new MainBodyTextAdapter(null);
		rvMainBodyText.setLayoutManager(new LinearLayoutManager(this));
		rvMainBodyText.setAdapter(mainBodyTextAdapter);
		etComments.setOnEditorActionListener(this);
		// Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
		// scrolled to its end.
		mainBodyTextAdapter.setOnLoadMoreListener(this, rvMainBodyText);
		mainBodyTextAdapter.setOnItemChildClickListener(this);
		mainBodyTextAdapter.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		// Any exception here is only logged, which leaves the screen partly filled.
		try {
			itemsBean = (ArticleList.ItemsBean) getIntent().getExtras().getSerializable("itemsBean");
			articleId = itemsBean.getId();
			mainBodyBeans = new ArrayList<>();
			// Rows keep a fixed order: title, author line, optional summary, then article blocks
			// in server order.
			mainBodyBeans.add(new MainBodyBean(MainBodyTextAdapter.TYPE_HEADER, itemsBean.getTitle()));
			mainBodyBeans.add(new MainBodyBean(MainBodyTextAdapter.TYPE_AUTHOR, itemsBean.getAuthor(),
					itemsBean.getSource(), itemsBean.getAddDate(),
					itemsBean.getReadCount() + ""));
			// A summary row is added only when the summary text is non-empty.
			if (itemsBean.getSummary().length() != 0) {
				mainBodyBean = new MainBodyBean();
				mainBodyBean.setType(MainBodyTextAdapter.TYPE_PARAGRAPH);
				mainBodyBean.setParagraph(itemsBean.getSummary());
				mainBodyBeans.add(mainBodyBean);
			}

			// Block types map as follows: "image" to TYPE_IMAGE with the file URL, "paragraph" to
			// TYPE_PARAGRAPH with text and caption, and "header" to TYPE_BODY; a block of any
			// other type still adds a row holding only default values.
			for (int i = 0; i < itemsBean.getArticleBlocks().size(); i++) {
				mainBodyBean = new MainBodyBean();
				if (itemsBean.getArticleBlocks().get(i).getType().equals("image")) {
					mainBodyBean.setType(MainBodyTextAdapter.TYPE_IMAGE);
					mainBodyBean.setImage(itemsBean.getArticleBlocks().get(i).getData().getFile().getUrl());
				} else if (itemsBean.getArticleBlocks().get(i).getType().equals("paragraph")) {
					mainBodyBean.setType(MainBodyTextAdapter.TYPE_PARAGRAPH);
					mainBodyBean.setParagraph(itemsBean.getArticleBlocks().get(i).getData().getText());
					mainBodyBean.setImageDiscription(itemsBean.getArticleBlocks().get(i).getData().getCaption());

				} else if (itemsBean.getArticleBlocks().get(i).getType().equals("header")) {
					mainBodyBean.setType(MainBodyTextAdapter.TYPE_BODY);
					mainBodyBean.setParagraph(itemsBean.getArticleBlocks().get(i).getData().getText());
				}
				mainBodyBeans.add(mainBodyBean);
			}
			mainBodyTextAdapter.addData(mainBodyBeans);
			// pageNum and pageSize come from the base activity; onLoadMoreRequested reuses this
			// object and advances its page.
			commentsList = new CommentsList(itemsBean.getId(), pageNum, pageSize);

			tvZanAmount.setText(String.valueOf(itemsBean.getPraiseCount()));
			tvSave.setText(String.valueOf(itemsBean.getCollectCount()));
			tvShared.setText(String.valueOf(itemsBean.getRetransmissionCount()));
			// The count and its label share one TextView, separated by a line break.
			tvTotalComment.setText(itemsBean.getCommentCount() + "\n评论");

			// The result arrives asynchronously in getCommentsList, or in showMsg on error.
			mPresenter.requestComments(commentsList, token);

			//判断是否赞过，收藏过，有则突出高亮
			if (itemsBean.isLaud()){
				// If the server reports an existing like, the highlighted icon and count color are
				// shown so the iv_zan toggle starts from the right state.
				ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
				tvZanAmount.setTextColor(Color.rgb(31,135,219));
				tvZanAmount.setText(String.valueOf(itemsBean.getPraiseCount()));
			}
			if (itemsBean.isCollection()){
				isSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
				tvSave.setTextColor(Color.rgb(31,135,219));
				tvSave.setText(String.valueOf(itemsBean.getCollectCount()));
			}

		} catch (Exception e) {
			Log.d(TAG, "initData: " + e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isAddComment is true only after showMsg has seen a successful comment, and showMsg calls
		// onResume directly; the request reloads page 1 so the new comment appears.
		if (isAddComment) {
			commentsList = new CommentsList(itemsBean.getId(), 1, pageSize);
			mPresenter.requestComments(commentsList, token);
		}
	}

	/**
	 * @param view 点击事件的回调
	 */
	@OnClick({R.id.iv_save, R.id.fl_share, R.id.iv_close, R.id.iv_zan})
	public void onViewClicked(View view) {
		// Each click builds a new ArticleClick; the field keeps the latest one so showSuccessSzd
		// can read its analyze type.
		articleClick = new ArticleClick();
		switch (view.getId()) {

			case R.id.iv_zan:
				// The like toggles before the server replies: the count is parsed from the
				// TextView and moved by one, so "12" becomes "13" on like and returns to "12" on
				// unlike.
				if (!itemsBean.isLaud()) {
					ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
					tvZanAmount.setText(String.valueOf((Integer.parseInt(tvZanAmount.getText().toString()) + 1)));
					tvZanAmount.setTextColor(Color.rgb(31, 135, 219));
					itemsBean.setLaud(true);
				} else {
					ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_white));
					tvZanAmount.setText(String.valueOf((Integer.parseInt(tvZanAmount.getText().toString()) - 1)));
					tvZanAmount.setTextColor(Color.rgb(157, 158, 163));
					itemsBean.setLaud(false);
				}
				articleClick.setArticleId(articleId);
				// Type "1" marks an article like; the same request is sent for both like and
				// unlike.
				articleClick.setArticleAnalyzeType("1");

				mPresenter.requestArticleZsf(articleClick, token);

				break;

			case R.id.iv_save:
				// An article already collected only gets a toast. Otherwise the folder picker
				// opens with a type 1 CollectionAdd for this article, parent id 0, type id 3 and
				// an empty JSON array as folder ids.
				if (itemsBean.isCollection()){
					showToast("已收藏");
				}else {
					CollectionAdd collectionAdd = new CollectionAdd();
					Intent intent =new Intent(this, ChoseCollectionActivity.class);
					intent.putExtra("Type", "sc");
					collectionAdd.setCollectionType(1);
					collectionAdd.setUserId(userId);
					collectionAdd.setCollectionDataId(articleId);
					Bundle bundle = new Bundle();
					bundle.putSerializable("collectionAdd",collectionAdd);
					intent.putExtras(bundle);
					intent.putExtra("ParentId",0);
					intent.putExtra("TypeId",3);
					intent.putExtra("FolderIds",new JSONArray().toString());
					startActivity(intent);
				}

				break;

			case R.id.iv_close:
				finish();

				break;

			case R.id.fl_share:
				// Share only fills ArticleClick with type "4" and opens the dialog; no request is
				// sent here.
				articleClick.setArticleId(articleId);
				articleClick.setArticleAnalyzeType("4");
				showSharedDialog();

				break;
		}
	}

	/**
	 * 分享
	 */
	public void showSharedDialog() {
		// The content width is set to the screen width and the window is pinned to the bottom, so
		// the dialog shows as a full-width bottom panel.
		bottomDialog = new Dialog(this, R.style.BottomDialog);
		View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
		bottomDialog.setContentView(contentView);
		ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
		layoutParams.width = getResources().getDisplayMetrics().widthPixels;
		contentView.setLayoutParams(layoutParams);
		bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
		bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
		bottomDialog.show();
		contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomDialog.dismiss();
			}
		});
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the send action posts; returning false lets the default handling run for every
		// action.
		if (actionId == EditorInfo.IME_ACTION_SEND) {

			//获取输入的文字内容
			if (v.getText().toString().trim().length()!=0){
				CommentAdd commentAdd = new CommentAdd(itemsBean.getId(),userId, v.getText().toString().trim());
				mPresenter.addComments(commentAdd,token);
				etComments.setText("");
				etComments.setHint("说点什么...");
			}
		}
		return false;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Reuses the articleClick field the same way as onViewClicked.
		articleClick = new ArticleClick();
		switch (view.getId()) {
			case R.id.iv_comment_head:
				// An avatar click opens the commenter's profile, passing the user id as a string.
				startActivity(new Intent(this, ComInfoActivity.class).putExtra("id", ((MainBodyBean) adapter.getItem(position)).getUserId() + ""));

				break;

			case R.id.iv_comment_zan:
				MainBodyBean mainBodyBean = (MainBodyBean) adapter.getItem(position);
				// A comment like toggles the icon and the row's flag locally, then sends type "2"
				// with the comment id.
				if (!mainBodyBean.getIsLiked()) {
					((ImageView) view).setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
					mainBodyBean.setIsLiked(true);
				} else {
					((ImageView) view).setImageDrawable(getResources().getDrawable(R.mipmap.zan_white));
					mainBodyBean.setIsLiked(false);
				}
				articleClick.setArticleAnalyzeType("2");
				articleClick.setArticleId(articleId);
				articleClick.setCommentId(((MainBodyBean) adapter.getItem(position)).getId()+"");
				mPresenter.requestArticleZsf(articleClick,token);
				break;
		}
	}

	/**
	 * Reply sheet, held in a field so the send button listener can dismiss it.
	 */
	private BottomSheetDialog dialog;

	/**
	 * 显示回复框
	 */
	private void showCommentDialog(String name, int parentId) {
		// Prepared with the parent comment id and empty content; the send button fills in the
		// content.
		CommentAdd commentAdd = new CommentAdd(articleId,userId,"",parentId);
		dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
		View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
		final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
		final Button btComment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
		dialog.setContentView(commentView);
		commentText.setHint("回复:"+name);
		// The content's parent is the sheet container only after setContentView, so the behavior
		// must be looked up after that call.
		final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
		// Measuring with unspecified specs gives the natural height, which becomes the peek height
		// so the whole input row shows.
		commentView.measure(0, 0);
		mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());

		btComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String commentContent = commentText.getText().toString().trim();
				// Empty text shows a toast and keeps the sheet open; otherwise the trimmed text
				// goes to addComments and the sheet closes.
				if (!TextUtils.isEmpty(commentContent)) {
					//发送评论
					commentAdd.setContent(commentContent);

					mPresenter.addComments(commentAdd,token);
					dialog.dismiss();
				} else {
					showToast("评论内容不能为空");
				}
			}
		});

		commentText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only the button color changes: more than two characters selects one color, and
				// empty text or up to two characters selects the other; sending itself only needs
				// non-empty text.
				if (!TextUtils.isEmpty(s)) {
					if (s.length() > 2) {
						btComment.setBackgroundColor(Color.parseColor("#FFB568"));
					} else {
						btComment.setBackgroundColor(Color.parseColor("#D8D8D8"));
					}
				} else {
					btComment.setBackgroundColor(Color.parseColor("#D8D8D8"));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		dialog.show();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Dispatches by row view type. The total row opens the stored comment list; comment and
		// reply rows open the reply sheet unless they belong to the current user.
		switch (adapter.getItemViewType(position)) {
			case MainBodyTextAdapter.TYPE_TOTAL:
				ListOfPointsActivity.tothis(this,mCommentListBean);

				break;

			case MainBodyTextAdapter.TYPE_COMMENT_HEADER:
				if (((MainBodyBean) adapter.getItem(position)).getUserId()==userId){
					showToast("不能评论自己");
					break;
				}
				// A reply to a top-level comment uses its commenter name and comment id as the
				// parent.
				showCommentDialog(((MainBodyBean) adapter.getItem(position)).getCommentName(),((MainBodyBean) adapter.getItem(position)).getId());

				break;

			case MainBodyTextAdapter.TYPE_COMMENT_REPLY:
				if (((MainBodyBean) adapter.getItem(position)).getUserId()==userId){
					showToast("不能回复自己");
					break;
				}
				// A reply to a reply uses that reply's author name and id as the parent.
				showCommentDialog(((MainBodyBean) adapter.getItem(position)).getName(),((MainBodyBean) adapter.getItem(position)).getId());

				break;
		}
	}

	@Override
	public void onLoadMoreRequested() {
		// The flag lets getCommentsList settle the load-more state, or showMsg fail it; the page
		// is incremented first, so page 1 becomes 2.
		isLoadMore = true;
		commentsList.setPage(++pageNum);
		mPresenter.requestComments(commentsList,token);
	}


	@Override
	public void getCommentsList(CommentListBean mCommentListBean) {
		try {
			// Rows are collected in a new list and appended with a single addData call.
			mainBodyBeans1 = new ArrayList<>();
			if (isFirst) {
				MainBodyBean mainBodyBean = new MainBodyBean();
				mainBodyBean.setType(MainBodyTextAdapter.TYPE_TOTAL);
				mainBodyBean.setCommentCount(mCommentListBean.getTotal() + "");
				// Names the first two commenters when the total is 2 or more, or the only one when
				// the total is 1. Any other case shows a placeholder and stops load-more.
				if (mCommentListBean.getTotal() >= 2) {
					mainBodyBean.setContent(mCommentListBean.getItems().get(0).getName() + "、" + mCommentListBean.getItems().get(1).getName());
				} else if (mCommentListBean.getTotal() == 1 && mCommentListBean.getItems().size() == 1) {
					mainBodyBean.setContent(mCommentListBean.getItems().get(0).getName());
				} else {
					mainBodyBean.setContent("无评论内容");
					mainBodyTextAdapter.loadMoreEnd();
				}
				isFirst = false;
				this.mCommentListBean = mCommentListBean;
				mainBodyBeans1.add(mainBodyBean);
			}



			// Each comment yields one header row, one row per reply, then a separator row, which
			// is a reply-type row with only itemLine set; a comment with two replies adds four
			// rows.
			for (int i = 0; i < mCommentListBean.getItems().size(); i++) {
				// When reloading after a new comment, every existing comment header and reply row
				// is removed, walking from the end so the indexes of rows not yet visited stay
				// valid; article rows and the total row remain.
				if (isAddComment) {
					List<MainBodyBean> mainBodyBeanList = mainBodyTextAdapter.getData();
					for (int j = mainBodyBeanList.size() - 1; j >= 0; j--) {
						if (mainBodyTextAdapter.getItemViewType(j) == MainBodyTextAdapter.TYPE_COMMENT_HEADER) {
							mainBodyTextAdapter.remove(j);
						} else if (mainBodyTextAdapter.getItemViewType(j) == MainBodyTextAdapter.TYPE_COMMENT_REPLY) {
							mainBodyTextAdapter.remove(j);
						}
					}
				}
				MainBodyBean mainBodyBean = new MainBodyBean();
				mainBodyBean.setType(MainBodyTextAdapter.TYPE_COMMENT_HEADER);
				mainBodyBean.setCommentName(mCommentListBean.getItems().get(i).getName());
				mainBodyBean.setFloor(mCommentListBean.getItems().get(i).getFloorCount());
				mainBodyBean.setHeadImage(mCommentListBean.getItems().get(i).getAvatarUrl());
				mainBodyBean.setCommentTime(mCommentListBean.getItems().get(i).getCreatedTime());
				mainBodyBean.setCommentContent(mCommentListBean.getItems().get(i).getContent());
				mainBodyBean.setId(mCommentListBean.getItems().get(i).getId());
				mainBodyBean.setUserId(mCommentListBean.getItems().get(i).getUserId());
				mainBodyBean.setIsLiked(mCommentListBean.getItems().get(i).isIsLaud());

				mainBodyBeans1.add(mainBodyBean);
				if (mCommentListBean.getItems().get(i).getCommentReplyResults().size() > 0) {
					MainBodyBean mainBodyBean2;
					for (int j = 0; j < mCommentListBean.getItems().get(i).getCommentReplyResults().size(); j++) {
						mainBodyBean2 = new MainBodyBean();
						CommentListBean.ItemsBean.CommentReplyResultsBean commentReplyResultsBean
								= mCommentListBean.getItems().get(i).getCommentReplyResults().get(j);
						mainBodyBean2.setType(MainBodyTextAdapter.TYPE_COMMENT_REPLY);
						mainBodyBean2.setName(commentReplyResultsBean.getName());
						mainBodyBean2.setReplyName(commentReplyResultsBean.getReplyName());
						mainBodyBean2.setContent(commentReplyResultsBean.getContent());
						mainBodyBean2.setCreatedTime(commentReplyResultsBean.getCreatedTime());
						mainBodyBean2.setId(commentReplyResultsBean.getId());
						mainBodyBean2.setUserId(commentReplyResultsBean.getUserId());
						mainBodyBean2.setUnderstand(commentReplyResultsBean.isIsUnderstand());
						mainBodyBean2.setItemLine(false);
						mainBodyBeans1.add(mainBodyBean2);
					}
				}
				MainBodyBean mainBodyBean1 = new MainBodyBean();
				mainBodyBean1.setType(MainBodyTextAdapter.TYPE_COMMENT_REPLY);
				mainBodyBean1.setItemLine(true);
				mainBodyBeans1.add(mainBodyBean1);
			}
			if (isLoadMore) {
				// A short page, such as 7 items with pageSize 10, marks the end; a full page keeps
				// load-more open.
				if (mCommentListBean.getItems().size() < pageSize) {
					mainBodyTextAdapter.loadMoreEnd();
				}else {
					mainBodyTextAdapter.loadMoreComplete();
				}
				isLoadMore = false;
			}
			mainBodyTextAdapter.addData(mainBodyBeans1);
			// After a reload, the whole list is refreshed and the flag is cleared so later pages
			// append normally.
			if (isAddComment) {
				mainBodyTextAdapter.notifyDataSetChanged();
				isAddComment = false;
			}
		} catch (Exception e) {
			// Errors while building rows are only logged.
			Log.e(TAG, "getCommentsList: " + e);
		}


	}

	/**
	 * Last ArticleClick built by a click handler, read by showSuccessSzd.
	 */
	ArticleClick articleClick ;

	@Override
	public void showSuccessSzd(boolean isSub) {
		// Only analyze type "3" opens MyStoreActivity; the click handlers in this class set only
		// "1", "2" and "4".
		if (articleClick.getArticleAnalyzeType().equals("3")){
			MyStoreActivity.tothis(this,"3");
		}
	}

	@Override
	protected CommentContract.Presenter initPresenter() {
		// The presenter gets this activity as its view and calls back getCommentsList,
		// showSuccessSzd and showMsg.
		return new CommentsPresenter(this);
	}



	@Override
	public void showMsg(String msg) {
		// Any message that arrives while a load-more is pending marks that load as failed.
		if (isLoadMore){
			mainBodyTextAdapter.loadMoreFail();
			isLoadMore = false;
		}
		// The success text triggers a reload of page 1 with isAddComment set, through onResume;
		// every message is also shown as a toast.
		if (msg.equals("评论成功")){
			pageNum = 1;
			isAddComment = true;
			onResume();
		}

		showToast(msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// When the intent has no "from" extra, leaving the screen sends a detail GET for this
		// article with the token as the Authorization header; the response is ignored.
		if (getIntent().getStringExtra("from") == null) {
			OkGo.<String>get("https://api.example/api/app/article/detail/" + articleId)
					.headers("Authorization", token)
					.execute(new StringCallback() {
						@Override
						public void onSuccess(Response<String> response) {

						}
					});
		}
	}
}
