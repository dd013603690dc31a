/*
 * Builds a page from two banner requests: a banner carousel, three level entries and a recommended
 * course block made of a lead image and a list. initData sends both requests, and onRespose routes
 * each answer by its type tag: type 0 fills the carousel, type 1 fills the lead image and the
 * list. Every tappable item (a slide, a list row or the lead image) carries a jump_type and a
 * jump_url. The same if-chain maps these to a web page, a detail screen, a mini program, an
 * external URI or a fixed screen. The data field is the state that the type 1 response shares with
 * the lead image and list click handlers.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.frame.configs.ApiConfig;
import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseNetActivity;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.adapter.TuikeAdapter;
import com.lannorex.phoneapp.base.MyApplication;
import com.lannorex.phoneapp.bean.BeanBanner;
import com.lannorex.phoneapp.bean.Beantiaomini;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpacesItemDecoration;

import java.util.List;

/**
 * 描述：精品节目页面
 */

public class JpjiemuActivity extends BaseNetActivity<ConmmonPresenter, FirstPageModel> implements IConmmonView {
	/**
	 * JpjiemuActivity_ViewBinding fills these view fields from the layout ids and sets them back
	 * to null in unbind, so they can only be used between those two points.
	 */
	@BindView(R.id.lin_back)
	LinearLayout linBack;
	@BindView(R.id.title_name)
	TextView titleName;
	@BindView(R.id.ke_banner)
	Banner keBanner;
	@BindView(R.id.lin_keone)
	LinearLayout linKeone;
	@BindView(R.id.lin_ketwo)
	LinearLayout linKetwo;
	@BindView(R.id.lin_kethree)
	LinearLayout linKethree;
	@BindView(R.id.recycler_tuike)
	RecyclerView recyclerTuike;

	@BindView(R.id.img_tuikeone)
	ImageView imgTuikeone;

	/**
	 * Set only by the type 1 response and null until then. Item 0 is shown in imgTuikeone and
	 * later items back the recycler rows, so the click handlers read it.
	 */
	private List<BeanBanner.DataBean> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_jpjiemu;
	}

	@Override
	public void initView() {
		titleName.setText("精品课程");
		// The decoration is added once here, before any adapter exists, so the list spacing does
		// not depend on which response arrives first.
		recyclerTuike.addItemDecoration(new SpacesItemDecoration(10));
	}

	@Override
	public void initData() {
		// Results of these two requests are told apart by type in onRespose. 0 fills the banner
		// and 1 fills the recommended course list.
		presenter.getData(0, ApiConfig.POST_Banner, 0, 6);
		// The two calls differ only in the type tag and the last argument, and their responses can
		// arrive in either order.
		presenter.getData(1, ApiConfig.POST_Banner, 0, 7);
	}

	@Override
	public ConmmonPresenter getPresenter() {
		return new ConmmonPresenter();
	}

	@Override
	public FirstPageModel getModel() {
		return new FirstPageModel();
	}

	/**
	 * A failed request changes nothing: the banner, the list and data keep whatever they held
	 * before.
	 */
	@Override
	public void onError(int apiType, Throwable t) {

	}

	@Override
	public void onRespose(int type, int apiType, Object response) {
		// Code 10001 means success. Any other code shows the server's msg as a short toast and
		// leaves the banner unchanged. An empty list also returns early, so an earlier banner
		// stays on screen.
		if (type == 0) {
			BeanBanner beanBanner = (BeanBanner) response;
			int code = beanBanner.getCode();
			String msg = beanBanner.getMsg();
			if (code == 10001) {
				List<BeanBanner.DataBean> databanner = beanBanner.getData();
				if (ObjectUtils.isEmpty(databanner)) {
					return;
				}
				// Each slide loads the ard image from img_arr, stretched with FIT_XY, and shows
				// errimg while loading and on failure. The banner is tied to this activity's
				// lifecycle and uses a rectangle indicator.
				keBanner.setAdapter(new BannerImageAdapter<BeanBanner.DataBean>(databanner) {
					@Override
					public void onBindView(BannerImageHolder holder, BeanBanner.DataBean data, int position, int size) {
						holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						Glide.with(holder.itemView).load(data.getImg_arr().getArd()).
								placeholder(R.drawable.errimg).
								error(R.drawable.errimg).into(holder.imageView);
					}
				}).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(this));
				keBanner.setOnBannerListener(new OnBannerListener() {
					@Override
					public void OnBannerClick(Object data, int position) {
						// The click position indexes databanner, the same list given to the
						// adapter, so slide 2 opens databanner item 2.
						int jump_type = databanner.get(position).getJump_type();
						String jump_url = databanner.get(position).getJump_url();
						if (jump_type == 1) {
							// Type 1 passes jump_url unchanged to WebViewActivity under the extra
							// "urll".
							Intent intent = new Intent(JpjiemuActivity.this, WebViewActivity.class);
							intent.putExtra("urll", jump_url);
							startActivity(intent);
						} else if (jump_type == 2) {
							// For types 2, 3 and 5, jump_url must be a decimal integer string,
							// such as "42" becoming 42. An empty id does nothing.
							if (ObjectUtils.isEmpty(jump_url)) {
								return;
							}
							// A string that is not a plain integer, such as "4a", makes parseInt
							// throw NumberFormatException.
							int packageid = Integer.parseInt(jump_url);
							Intent intent = new Intent(JpjiemuActivity.this, NewXqActivity.class);
							intent.putExtra("teacherid", packageid);
							startActivity(intent);
						} else if (jump_type == 3) {
							if (ObjectUtils.isEmpty(jump_url)) {
								return;
							}
							int packageid = Integer.parseInt(jump_url);
							Intent intent = new Intent(JpjiemuActivity.this, LastxqActivity.class);
							intent.putExtra("courseids", packageid);
							startActivity(intent);
						} else if (jump_type == 5) {
							if (ObjectUtils.isEmpty(jump_url)) {
								return;
							}
							int packageid = Integer.parseInt(jump_url);
							Intent intent = new Intent(JpjiemuActivity.this, SwichTcActivity.class);
							intent.putExtra("packageids", packageid);
							startActivity(intent);
						} else if (jump_type == 6) {
							//判断 json 是否为空
							if (!"".equals(jump_url)){
								//  开始解析小程序链接
								Gson gson = new Gson();
								// For type 6, jump_url holds JSON that Gson maps onto
								// Beantiaomini. Its userName and path fill the launch request,
								// which goes out through the application's api object as a release
								// build.
								Beantiaomini beantiaomini = gson.fromJson(jump_url, Beantiaomini.class);
								String userName = beantiaomini.getUserName();
								String path = beantiaomini.getPath();
								//  开始跳转小程序
								WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
								req.userName = userName;
								req.path = path;
								//正式版:0，测试版:1，体验版:2
								req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
								MyApplication.getApplication().api.sendReq(req);
							}
						} else if (jump_type == 7) {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							// Type 7 hands the URI to whichever app handles ACTION_VIEW for it.
							// Types 8 and 10 open fixed screens with no extras, and any other
							// value, such as 4 or 9, falls through and does nothing.
							intent.setData(Uri.parse(jump_url));
							startActivity(intent);
						} else if (jump_type == 8) {
							startActivity(new Intent(JpjiemuActivity.this, AllTeacherActivity.class));
						} else if (jump_type == 10) {
							startActivity(new Intent(JpjiemuActivity.this, NewZxvideoActivity.class));
						}
					}
				});
			} else {
				ToastUtils.showShort(msg);
			}
		}
		// This is a separate if rather than an else branch. Since the type values are distinct,
		// only one branch runs, and a type other than 0 or 1 is ignored.
		if (type == 1) {
			BeanBanner beanBanner = (BeanBanner) response;
			int code = beanBanner.getCode();
			String msg = beanBanner.getMsg();
			if (code == 10001) {
				 // data is replaced before the emptiness check. An empty response therefore clears
				 // the earlier items, and lead image taps then return early, while the image and
				 // list keep showing the old content.
				 this.data = beanBanner.getData();
				if (ObjectUtils.isEmpty(this.data)) {
					return;
				}
				// The lead image gets a corner radius of 8, which RoundedCorners takes in pixels.
				RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));
				Glide.with(this).load(this.data.get(0).getImg_arr().getArd()).apply(requestOptions).error(R.drawable.errimg).into(imgTuikeone);
				// The adapter receives the whole list, including item 0, which is also shown in
				// imgTuikeone.
				TuikeAdapter adapter = new TuikeAdapter(this, this.data);
				recyclerTuike.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				adapter.setOnItemClickListener(new TuikeAdapter.OnItemClickListeners() {
					@Override
					public void onItemClicks(int position) {
						// Rows are offset by one from data because item 0 belongs to the lead
						// image: row 0 reads item 1, and row 3 reads item 4. The field is read at
						// click time, so a later type 1 response changes what existing rows open.
						int jump_type = JpjiemuActivity.this.data.get(position + 1).getJump_type();
						String jump_url = JpjiemuActivity.this.data.get(position + 1).getJump_url();
						if (jump_type == 1) {
							Intent intent = new Intent(JpjiemuActivity.this, WebViewActivity.class);
							intent.putExtra("urll", jump_url);
							startActivity(intent);
						} else if (jump_type == 2) {
							if (ObjectUtils.isEmpty(jump_url)) {
								return;
							}
							int packageid = Integer.parseInt(jump_url);
							Intent intent = new Intent(JpjiemuActivity.this, NewXqActivity.class);
							intent.putExtra("teacherid", packageid);
							startActivity(intent);
						} else if (jump_type == 3) {
							if (ObjectUtils.isEmpty(jump_url)) {
								return;
							}
							int packageid = Integer.parseInt(jump_url);
							Intent intent = new Intent(JpjiemuActivity.this, LastxqActivity.class);
							intent.putExtra("courseids", packageid);
							startActivity(intent);
						} else if (jump_type == 5) {
							if (ObjectUtils.isEmpty(jump_url)) {
								return;
							}
							int packageid = Integer.parseInt(jump_url);
							Intent intent = new Intent(JpjiemuActivity.this, SwichTcActivity.class);
							intent.putExtra("packageids", packageid);
							startActivity(intent);
						} else if (jump_type == 6) {
							//判断 json 是否为空
							if (!"".equals(jump_url)) {
								//  开始解析小程序链接
								Gson gson = new Gson();
								Beantiaomini beantiaomini = gson.fromJson(jump_url, Beantiaomini.class);
								String userName = beantiaomini.getUserName();
								String path = beantiaomini.getPath();
								//  开始跳转小程序
								WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
								req.userName = userName;
								req.path = path;
								//正式版:0，测试版:1，体验版:2
								req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
								MyApplication.getApplication().api.sendReq(req);
							}
						} else if (jump_type == 7) {
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(jump_url));
							startActivity(intent);
						} else if (jump_type == 8) {
							startActivity(new Intent(JpjiemuActivity.this, AllTeacherActivity.class));
						} else if (jump_type == 10) {
							startActivity(new Intent(JpjiemuActivity.this, NewZxvideoActivity.class));
						}
					}
				});
			} else {
				ToastUtils.showShort(msg);
			}
		}
	}

	@OnClick({R.id.lin_back, R.id.lin_keone, R.id.lin_ketwo, R.id.lin_kethree,R.id.img_tuikeone})
	public void onViewClicked(View view) {
		// Back closes the page. The three level entries each open JpkeActivity with kelevel set to
		// 1, 2 or 3.
		switch (view.getId()) {
			case R.id.lin_back:
				finish();
				break;
			case R.id.lin_keone:
				Intent levelOne = new Intent(this, JpkeActivity.class);
				levelOne.putExtra("kelevel", 1);
				startActivity(levelOne);
				break;
			case R.id.lin_ketwo:
				Intent levelTwo = new Intent(this, JpkeActivity.class);
				levelTwo.putExtra("kelevel", 2);
				startActivity(levelTwo);
				break;
			case R.id.lin_kethree:
				Intent levelThree = new Intent(this, JpkeActivity.class);
				levelThree.putExtra("kelevel", 3);
				startActivity(levelThree);
				break;
			case R.id.img_tuikeone:
				// 推课 ，第一个
				// 数据未加载时不处理点击
				if (ObjectUtils.isEmpty(data)) {
					return;
				}
				// The lead image always uses item 0, the same item whose picture was loaded into
				// imgTuikeone. Unlike the banner and the rows, type 1 here also returns on an
				// empty jump_url.
				int jump_type = data.get(0).getJump_type();
				String jump_url = data.get(0).getJump_url();
				if (jump_type == 1) {
					if (ObjectUtils.isEmpty(jump_url)) {
						return;
					}
					Intent jump = new Intent(JpjiemuActivity.this, WebViewActivity.class);
					jump.putExtra("urll", jump_url);
					startActivity(jump);
				} else if (jump_type == 2) {
					if (ObjectUtils.isEmpty(jump_url)) {
						return;
					}
					int packageid = Integer.parseInt(jump_url);
					Intent jump = new Intent(JpjiemuActivity.this, NewXqActivity.class);
					jump.putExtra("teacherid", packageid);
					startActivity(jump);
				} else if (jump_type == 3) {
					if (ObjectUtils.isEmpty(jump_url)) {
						return;
					}
					int packageid = Integer.parseInt(jump_url);
					Intent jump = new Intent(JpjiemuActivity.this, LastxqActivity.class);
					jump.putExtra("courseids", packageid);
					startActivity(jump);
				} else if (jump_type == 5) {
					if (ObjectUtils.isEmpty(jump_url)) {
						return;
					}
					int packageid = Integer.parseInt(jump_url);
					Intent jump = new Intent(JpjiemuActivity.this, SwichTcActivity.class);
					jump.putExtra("packageids", packageid);
					startActivity(jump);
				} else if (jump_type == 6) {
					//判断 json 是否为空
					if (!"".equals(jump_url)) {
						//  开始解析小程序链接
						Gson gson = new Gson();
						Beantiaomini beantiaomini = gson.fromJson(jump_url, Beantiaomini.class);
						String userName = beantiaomini.getUserName();
						String path = beantiaomini.getPath();
						//  开始跳转小程序
						WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
						req.userName = userName;
						req.path = path;
						//正式版:0，测试版:1，体验版:2
						req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
						MyApplication.getApplication().api.sendReq(req);
					}
				} else if (jump_type == 7) {
					Intent jump = new Intent();
					jump.setAction(Intent.ACTION_VIEW);
					jump.setData(Uri.parse(jump_url));
					startActivity(jump);
				} else if (jump_type == 8) {
					startActivity(new Intent(JpjiemuActivity.this, AllTeacherActivity.class));
				} else if (jump_type == 10) {
					startActivity(new Intent(JpjiemuActivity.this, NewZxvideoActivity.class));
				}
				break;
		}
	}
}
