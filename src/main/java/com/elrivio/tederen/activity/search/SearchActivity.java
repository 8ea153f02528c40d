/*
 * Runs a search screen with two modes: a home mode showing saved search history as tappable labels
 * plus two three-column grids of suggested words, and a results mode listing matching articles
 * with paging. Typing a query and pressing the keyboard's search action, tapping a grid word or
 * tapping a history label each run the same steps: reset the page to 1, set key, call getData,
 * switch to results mode and save the word to history. The visibility of tvCanCel doubles as the
 * mode flag that the back button reads. Keyword and page are kept in the fields key and page,
 * which getData's callback and the load-more listener read after each request.
 */
package com.elrivio.tederen.activity.search;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.search.adapter.CoolWordAdater;
import com.elrivio.tederen.activity.search.adapter.HotWordAdapter;
import com.elrivio.tederen.activity.search.adapter.SearchAdapter;
import com.elrivio.tederen.activity.search.bean.HotCoolWord;
import com.elrivio.tederen.activity.search.parmas.HotWord;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.home.bean.ArticleList;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener {
	public static final String TAG = SearchActivity.class.getSimpleName();

	/**
	 * Opens the screen with a plain intent and no extras, so it always starts in home mode with
	 * the keyboard requested.
	 */
	public static void tothis (Context context) {

		context.startActivity(new Intent(context, SearchActivity.class));
	}

	@BindView(R.id.tv_cancel)
	TextView tvCanCel;


	@BindView(R.id.tv_clear)
	ImageView tvClear;

	@BindView(R.id.nodata_lay)
	TextView nodataLay;


	@BindView(R.id.iv_back)
	ImageView ivBack;


	@BindView(R.id.et_search)
	CleanEditText etSearch;

	@BindView(R.id.ll_search_type)
	LinearLayout llSearchType;

	@BindView(R.id.rvSearch_lay)
	RelativeLayout rvSearchLay;

	@BindView(R.id.rvSearch)
	RecyclerView rvSearch;

	@BindView(R.id.rv_hot)
	RecyclerView rvHot;

	@BindView(R.id.rv_cool)
	RecyclerView rvCool;

	@BindView(R.id.labels)
	LabelsView labels;

	SearchAdapter searchAdapter;
	/**
	 * Backing list for searchAdapter. getData clears it when page is 1 and appends every later
	 * page, and onItemClick reads from it by position.
	 */
	List<ArticleList.ItemsBean> datas;
	HotWordAdapter hotWordAdapter;
	CoolWordAdater coolWordAdater;
	/**
	 * Rebuilt on every searchHot or searchCool call, so each field holds only the most recent
	 * request body for its grid.
	 */
	HotWord hotWord;
	HotWord coolWord;
	/**
	 * Store key under which search history is saved, read and cleared, keeping this screen's
	 * history apart from other lists kept by CommonUtils.
	 */
	public static final String SEARCH_KEY = "search_article";
	Dialog deletdialog;
	/**
	 * Focus must be allowed and requested on the field before the window's soft input mode is set
	 * to visible, or the keyboard has no target to open for.
	 */
	public void showSoftInputFromWindow(EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}
	@Override
	protected void initWidget() {
		super.initWidget();
		showSoftInputFromWindow(etSearch);
		tvCanCel.setVisibility(View.GONE);
		// Replaces the field's right-hand drawable; CleanEditText is expected to use it as its
		// clear icon.
		etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search key with non-blank trimmed text starts a query. Other editor
				// actions and whitespace-only input fall through untouched.
				if (actionId == EditorInfo.IME_ACTION_SEARCH &&v.getText().toString().trim().length() != 0) {
					page = 1;
					key = v.getText().toString().trim();
					// Writes the trimmed text back and moves the cursor to its end, so the field
					// shows exactly the keyword that was sent.
					etSearch.setText(key);
					etSearch.setSelection(key.length());
					getData(key);
					rvSearchLay.setVisibility(View.VISIBLE);
					tvCanCel.setVisibility(View.VISIBLE);
					llSearchType.setVisibility(View.GONE);

					CommonUtils.saveSearchHistory(key,SEARCH_KEY);
					hideInput();

				}
				// Returning false leaves the event unconsumed, even after a search has run.
				return false;
			}
		});

		datas = new ArrayList<>();
		searchAdapter = new SearchAdapter(datas);
		// The lambda reads the field key each time it fires, so scrolling to the end fetches the
		// next page of whichever keyword was searched last.
		searchAdapter.setOnLoadMoreListener(()->getData(key) , rvSearch);
		rvSearch.setLayoutManager(new LinearLayoutManager(this));
		rvSearch.setAdapter(searchAdapter);
		searchAdapter.setOnItemClickListener(this);

		hotWordAdapter	= new HotWordAdapter(R.layout.item_hot);
		// Both suggestion grids lay their words out three per row.
		rvHot.setLayoutManager(new GridLayoutManager(this,3));
		rvHot.setAdapter(hotWordAdapter);

		coolWordAdater	= new CoolWordAdater(R.layout.item_cool);
		rvCool.setLayoutManager(new GridLayoutManager(this,3));
		rvCool.setAdapter(coolWordAdater);

		hotWordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId())
				{
					case R.id.tv_hot:
						page = 1;
						// The tapped cell's thesaurus name becomes the keyword. The steps that
						// follow match the keyboard search path, except that the keyboard is not
						// hidden here.
						key = ((HotCoolWord)adapter.getItem(position)).getThesaurusName();
						getData(key);
						rvSearchLay.setVisibility(View.VISIBLE);
						tvCanCel.setVisibility(View.VISIBLE);
						llSearchType.setVisibility(View.GONE);
						etSearch.setText(key);
						etSearch.setSelection(key.length());

						CommonUtils.saveSearchHistory(key,SEARCH_KEY);

						break;
				}
			}
		});

		coolWordAdater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId())
				{
					case R.id.tv_cool:
						page = 1;
						// Same handling as the hot grid, but reading from the cool adapter's item.
						key = ((HotCoolWord)adapter.getItem(position)).getThesaurusName();
						getData(key);
						rvSearchLay.setVisibility(View.VISIBLE);
						tvCanCel.setVisibility(View.VISIBLE);
						llSearchType.setVisibility(View.GONE);
						etSearch.setText(key);
						etSearch.setSelection(key.length());

						CommonUtils.saveSearchHistory(key,SEARCH_KEY);

						break;
				}
			}
		});

		// The grids show their first page on opening; 换一批 then asks for page 2 onwards.
		searchHot(1);
		searchCool(1);
	}
	@Override
	protected void initData() {
		super.initData();
		// The history block is shown only when at least one entry is saved, so an empty store
		// hides it entirely.
		List<String> history = CommonUtils.getSearchHistory(SEARCH_KEY);
		if(history.size()>0)
		{
			llSearchType.setVisibility(View.VISIBLE);
		}else
		{
			llSearchType.setVisibility(View.GONE);
		}
		labels.setLabels(history);
		labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
			@Override
			public void onLabelClick(TextView label, Object data, int position) {
						page = 1;
						// Looks up the label's position in the history list read just above.
						// initData runs again after cancel, back and clear, and each run installs
						// a listener bound to a fresh list.
						key = history.get(position);
						getData(key);
						rvSearchLay.setVisibility(View.VISIBLE);
						tvCanCel.setVisibility(View.VISIBLE);
						llSearchType.setVisibility(View.GONE);
						etSearch.setText(key);
						etSearch.setSelection(key.length());

						CommonUtils.saveSearchHistory(key,SEARCH_KEY);
			}
		});
	}

	/**
	 * Last keyword sent; starts empty until one of the search paths sets it.
	 */
	String key = "";

	/**
	 * Next page to ask for when the change button is tapped. It starts at 2 because page 1 is
	 * already loaded by initWidget.
	 */
	int hot_page = 2;
	int cool_page = 2;

	public void searchHot(final int page) {

	    // The constructor arguments are fixed for this grid. The page is overridden only for later
	    // pages, so a call with page 1 keeps whatever page the constructor set.
	    hotWord = new HotWord(1,0,3);

		if(page!=1) {
			hotWord.setPage(page);
		}
		PostRequest request = OkGo.post("https://api.example/api/app/thesaurus/get-thesaurus").headers("Authorization", token);
		request.upJson(new Gson().toJson(hotWord)).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				// The body is parsed as a bare JSON list of words. Responses with any other status
				// are ignored on this path.
				if (response.code() == 200) {
					Gson gson = new Gson();
					List<HotCoolWord> cookList = gson.fromJson(response.body(), new TypeToken<List<HotCoolWord>>() {
					}.getType());
					// An empty later page counts as running out: a toast is shown, the grid keeps
					// its current words, and the counter wraps to 2. For example, if taps ask for
					// pages 2 and 3 and page 3 is empty, the next tap asks for page 2 again.
					if (page != 1 && cookList.size() == 0) {
						showToast("暂无其他内容");
						hot_page = 2;
						return;
					}
					// Swaps in the whole new page rather than appending, so the grid shows one
					// batch at a time.
					hotWordAdapter.replaceData(cookList);
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				Gson gson = new Gson();
				// The error body is parsed for a message, and the toast appears only if parsing
				// yields an object.
				ErrorResponse error = gson.fromJson(response.body(), ErrorResponse.class);
				if (error != null) {
					showToast(error.getMessage());
				}

			}
		});
	}

	/**
	 * Mirrors searchHot for the cool grid, with its own fixed constructor arguments and its own
	 * wrap-around counter cool_page.
	 */
	public void searchCool(final int page) {

		coolWord = new HotWord(2,0,13);

		if(page!=1) {
			coolWord.setPage(page);
		}
		PostRequest request = OkGo.post("https://api.example/api/app/thesaurus/get-thesaurus").headers("Authorization", token);
		request.upJson(new Gson().toJson(coolWord)).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				if (response.code() == 200) {
					Gson gson = new Gson();
					List<HotCoolWord> cookList = gson.fromJson(response.body(), new TypeToken<List<HotCoolWord>>() {
					}.getType());
					if (page != 1 && cookList.size() == 0) {
						showToast("暂无其他内容");
						cool_page = 2;
						return;
					}
					coolWordAdater.replaceData(cookList);

				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				Gson gson = new Gson();
				ErrorResponse error = gson.fromJson(response.body(), ErrorResponse.class);
				if (error != null) {
					showToast(error.getMessage());
				}

			}
		});
	}

	public void getData(final String key) {

		// Every call shows the loading indicator, and both callbacks dismiss it.
		showLoading();
		try {
			PostRequest request = OkGo.post("https://api.example/api/app/article/user-article-list").headers("Authorization", token);
			// Sends the current page field, a fixed page size of 10 and the keyword. A
			// JSONException from building the body skips the request and leaves the loading
			// indicator showing.
			request.upJson(new JSONObject().put("Page", page).put("PerPage", 10).put("keyword", key))
					.isMultipart(true).execute(new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					dismissLoading();
					if (response.code() == 200) {
						Gson gson = new Gson();
						ArticleList articleList = gson.fromJson(response.body(), ArticleList.class);
						if(articleList !=null)
						{
							// A first page starts a new result list, so earlier results are
							// dropped before the new ones are added.
							if(page ==1)
							{
								datas.clear();
								searchAdapter.notifyDataSetChanged();
							}
							// Tags each item with the keyword and copies its source type into the
							// layout type, which the adapter presumably uses to pick a row layout.
							for (int i=0;i<articleList.getItems().size();i++)
							{
								articleList.getItems().get(i).setGroupName(key);
								articleList.getItems().get(i).setLaytype(articleList.getItems().get(i).getSourceType());
							}
							datas.addAll(articleList.getItems());
							// The inserted range starts at the old size. For example, 10 rows
							// already loaded plus 10 new ones notifies positions 10 to 19.
							searchAdapter.notifyItemRangeInserted(datas.size()-articleList.getItems().size(), articleList.getItems().size());
							if (datas.size()>0) {
								rvSearch.setVisibility(View.VISIBLE);
								nodataLay.setVisibility(View.GONE);
							}else {
								rvSearch.setVisibility(View.GONE);
								nodataLay.setVisibility(View.VISIBLE);
							}
							// Paging continues while fewer rows are loaded than the server's
							// total. With a total of 25, the page advances 1→2→3, and the third
							// response brings the count to 25 and ends loading.
							if(datas.size()<articleList.getTotal())
							{
								searchAdapter.loadMoreComplete();
								page++;
							}else
							{
								searchAdapter.loadMoreEnd();
							}
						}
					} else {
						// A non-200 reply in onSuccess marks the load-more as failed, so the
						// adapter can offer a retry, and shows the server's message if it parses.
						searchAdapter.loadMoreFail();
						Gson gson = new Gson();
						ErrorResponse error = gson.fromJson(response.body(), ErrorResponse.class);
						if (error != null) {
							showToast(error.getMessage());
						}

					}
				}

				@Override
				public void onError(Response<String> response) {
					super.onError(response);
					dismissLoading();
					// Transport failures also mark load-more as failed but show a fixed toast
					// instead of a server message.
					searchAdapter.loadMoreFail();
					showToast("网络错误");
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@OnClick({R.id.iv_back,  R.id.tv_cancel, R.id.tv_hot_change, R.id.tv_cool_change,R.id.tv_clear})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				// tvCanCel hidden means home mode, so back leaves the screen. Otherwise back
				// returns to home mode and reruns initData so the history labels include the
				// searches just made.
				if(tvCanCel.getVisibility()==View.GONE)
				{
					finish();
				}else
				{
					rvSearchLay.setVisibility(View.GONE);
					tvCanCel.setVisibility(View.GONE);
					llSearchType.setVisibility(View.VISIBLE);
					initData();
				}

				break;
			case R.id.tv_clear:

				// A new dialog is built on every tap. Only the confirm button clears the store,
				// and initData then rereads it so the labels and history block reflect the
				// clearing.
				deletdialog  =new Dialog(this);
				View deletview = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
				TextView delet_content= deletview.findViewById(R.id.content);
				delet_content.setText("确定删除历史？");
				TextView cancal = deletview.findViewById(R.id.cancal);
				TextView submit = deletview.findViewById(R.id.submit);
				deletdialog.setContentView(deletview);
				deletdialog.show();
				cancal.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deletdialog.dismiss();
					}
				});
				submit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deletdialog.dismiss();
						CommonUtils.clearSearchHistory(SEARCH_KEY);
						initData();
						ToastUtils.show("删除成功！");
					}
				});
				break;
			case R.id.tv_cancel:
				// Cancel differs from back only in also emptying the search field. It never closes
				// the screen.
				etSearch.setText("");
				llSearchType.setVisibility(View.VISIBLE);
				rvSearchLay.setVisibility(View.GONE);
				tvCanCel.setVisibility(View.GONE);
				initData();
				break;
			case R.id.tv_hot_change:
				// Post-increment sends the current counter and advances it for the next tap;
				// searchHot may reset it to 2 when a page comes back empty.
				searchHot(hot_page++);
				break;
			case R.id.tv_cool_change:
				searchCool(cool_page++);
				break;
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The item is opened only when CommonUtils.isFastClick returns true; otherwise the tap is
		// ignored.
		if (CommonUtils.isFastClick()) {
			// Source type 0 opens the article page with the item id. Any other source type opens
			// the work-item detail page instead.
			if(datas.get(position).getSourceType()==0)
			{
				Intent intent = new Intent(this, ArticleDetailsActivity.class);
				intent.putExtra("id", ((ArticleList.ItemsBean) adapter.getData().get(position)).getId());
				startActivity(intent);
			}else
			{
				Intent intent = new Intent();
				intent.putExtra("id", "" + datas.get(position).getFlowId());
				// Passes the flow id and item id as strings. The type extra is "sp" only when the
				// item type is exactly "ApproverCheck" and "cs" for every other value, including
				// null.
				intent.putExtra("type", "ApproverCheck".equals(datas.get(position).getType()) ? "sp" : "cs");
				intent.putExtra("TodoId", "" + datas.get(position).getId());
				intent.setClass(this, WorkMyMyLauchDetailsActivity.class);
				startActivity(intent);
			}

		}
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_search;
	}
}
