/*
 * Base screen for the app's activities: on creation it caches the inflaters and fragment manager,
 * records itself in a static list and on the AppManager stack, and stores the screen size in
 * static fields. The setContentView overloads here all lead into setContentView(View, boolean),
 * which puts an optional title bar above the content and then calls initTitle to find the back
 * button, right container and title text. The setTitle overloads only act once titleView has been
 * found, so they must run after setContentView. Back presses and left-button clicks either show a
 * confirm dialog or finish, depending on isShowDialogOnKeyBack.
 */
package com.dalritor.firm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.AppManager;
import com.dalritor.firm.utils.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

public class BaseActivity extends FragmentActivity {

	private static final String TAG = "BaseActivity";
	/**
	 * Static list shared by every instance, in creation order: onCreate appends and onDestroy
	 * removes, and getLastTitle reads the entry before the last.
	 */
	public static List<Activity> sAllActivity = new LinkedList<Activity>();

	// 接收refreshing返回值，以及接收提交结果的id。用以标记数据是否已经刷新
	protected static final int DATA_REFRESHED = 0x00000065;

	protected static final int RESULT_SELECTED = 0x00000064;


	protected String adType = null;
	public Activity mContext;
	public LayoutInflater mLayoutInflater;
	protected LayoutInflater inflater;
	protected RelativeLayout titleBar;
	protected ImageView leftButton;
	protected RelativeLayout rightContainer;
	protected Button rightButton;
	protected TextView titleView;
	protected String title;

	public static final int LEFT_BUTTON = 0x00000001;
	public static final int RIGHT_BUTTON = 0x00000002;

	/**
	 * Initialised while the instance is constructed, from the application context, so
	 * CustomApplication.context must already be set before any activity object is built.
	 */
	public InputMethodManager imm = (InputMethodManager) CustomApplication.context.getSystemService(INPUT_METHOD_SERVICE);
	public FragmentManager fm;

	/**
	 * Title bar defaults applied by initTitle: bar background color, back icon, pressed-state
	 * background shared by both buttons, and title text color.
	 */
	int bgtitleColor = 0xffff8533;
	int leftBtnSrc = R.drawable.back_selector;
	int btnClickBg = R.drawable.back_bg_bus_selector;
	int titleColor = 0xffffffff;

	/**
	 * 屏幕的宽度
	 */
	public static int SCREENWIDTH;
	/**
	 * 屏幕高度
	 */
	public static int SCREENHEIGHT;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, getClass().getSimpleName() + "--->onCreate( )");
		fm = getSupportFragmentManager();
		mContext = this;
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLayoutInflater = getLayoutInflater();
		sAllActivity.add(this);
		// 将当前activity压入栈内
		AppManager.getAppManager().addActivity(this);

		// Written on every onCreate, so these static fields hold the display size seen by the most
		// recently created activity.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		SCREENWIDTH = dm.widthPixels;
		SCREENHEIGHT = dm.heightPixels;
	}

	public void setContentView(View view) {
		setContentView(view, true);
	}

	public void setContentView(int layoutResID) {
		// Inflating with a null parent drops the layout root's own layout params;
		// setContentView(View, boolean) assigns new ones anyway.
		View contentView = inflater.inflate(layoutResID, null);
		setContentView(contentView, true);
	}

	public void setContentView(int layoutResID, boolean hasTitle) {
		View contentView = inflater.inflate(layoutResID, null);
		setContentView(contentView, hasTitle);
	}

	public int getTitleBar() {
		// Only valid after content was set with hasTitle true, because titleBar is assigned only
		// in that branch; getHeight is 0 until the bar has been laid out.
		return titleBar.getHeight();
	}

	public void setContentView(View content, boolean hasTitle) {
		// Vertical wrapper: the title bar, when present, sits on top at its natural height and the
		// content fills the rest.
		LinearLayout frameLayout = new LinearLayout(this);
		frameLayout.setOrientation(LinearLayout.VERTICAL);

		if (hasTitle) {
			titleBar = (RelativeLayout) inflater.inflate(R.layout.titlebar, null);
			frameLayout.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Weight 1 with MATCH_PARENT height makes the content take only the space left below the
		// title bar instead of pushing the bar off screen.
		params.weight = 1;
		content.setLayoutParams(params);
		frameLayout.addView(content);

		super.setContentView(frameLayout);
		// Must follow super.setContentView, since initTitle's findViewById calls search the
		// window's attached hierarchy.
		initTitle();
	}

	public void setLeftImage(int leftImage){
		// Sets the back button's background, not its image, and needs initTitle to have found the
		// button first.
		leftButton.setBackgroundResource(leftImage);
	}
	protected void initTitle() {
		// With no title bar nothing here runs, so the button and title fields keep whatever they
		// held before.
		if (titleBar != null) {
			titleBar.setBackgroundColor(bgtitleColor);
			leftButton = (ImageView) findViewById(R.id.titleBack);
			rightContainer = (RelativeLayout) findViewById(R.id.rightContainer);
			rightButton = (Button) findViewById(R.id.titleSave);
			titleView = (TextView) findViewById(R.id.titleText);
			leftButton.setImageResource(leftBtnSrc);
			// 点击标题栏后背景色
			leftButton.setBackgroundResource(btnClickBg);
			titleView.setTextColor(titleColor);

			if (titleView != null) {
				titleView.setBackgroundDrawable(null);
			}

			//左侧返回键
			if (leftButton != null) {
				// INVISIBLE keeps the button's space in the bar; only the setTitle overloads make
				// it visible.
				leftButton.setVisibility(View.INVISIBLE);
				leftButton.setOnClickListener(new View.OnClickListener() {

					@Override public void onClick(View v) {
						if (isShowDialogOnKeyBack()) {
							showDialog();
						} else {
							handleLeftEvent(LEFT_BUTTON);
						}
					}
				});
				// measure(0, 0) passes UNSPECIFIED in both directions, so the bar reports its
				// natural height before layout; the back button is stretched to that height so its
				// touch area spans the whole bar.
				titleBar.measure(0, 0);
				int actiontTitleHeight = titleBar.getMeasuredHeight();
				RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftButton.getLayoutParams();
				leftParams.height = actiontTitleHeight;
				leftButton.setLayoutParams(leftParams);
			}

			//右侧按钮
			if (rightContainer != null) {
				rightContainer.setVisibility(View.INVISIBLE);
				rightContainer.setOnClickListener(new View.OnClickListener() {

					@Override public void onClick(View v) {
						handleTitleBarEvent(RIGHT_BUTTON);
					}
				});
				rightContainer.setBackgroundResource(btnClickBg);
				// Same measurement as for the back button, giving the right container the full bar
				// height.
				titleBar.measure(0, 0);
				int titleBarHeight = titleBar.getMeasuredHeight();
				System.out.println("======>title bar height : " + titleBarHeight);
				RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightContainer.getLayoutParams();
				rightParams.height = titleBarHeight;
				rightContainer.setLayoutParams(rightParams);
			}
		}
	}

	protected void onResume() {
		super.onResume();
		// Page start and end use the subclass's simple name, so each screen is reported
		// separately; onPause closes the same page name.
		MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
		MobclickAgent.onResume(this);          //统计时长
		JPushInterface.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName()); //统计页面
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override protected void onDestroy() {
		// Only the static list is updated here; the AppManager stack entry added in onCreate is
		// not touched in this class.
		sAllActivity.remove(this);
		super.onDestroy();
	}

	protected void setTitle(String title) {
		// Short forms delegate to the three-argument versions; those without a leading boolean or
		// resource always show the back button.
		setTitle(true, title, (String) null);
	}

	protected void setTitle(boolean showLeftBtn, String title) {
		setTitle(showLeftBtn, title, (String) null);
	}

	protected void setTitle(int leftBtnBg, String title) {
		setTitle(leftBtnBg, title, (String) null);
	}

	protected void setTitle(String title, String rightBtnTitle) {
		setTitle(true, title, rightBtnTitle);
	}

	protected void setTitle(String title, int rightBtnBg) {
		setTitle(true, title, rightBtnBg);
	}

	protected void setTitle(boolean showLeftBtn, String title, String rightBtnTitle) {
		this.title = title;
		if (titleView != null) {
			titleView.setText(title);
			// The right button appears only when a label is given; showLeftBtn can reveal the back
			// button but never hides it. Without a title bar only the title field is stored.
			if (rightBtnTitle != null) {
				rightContainer.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setText(rightBtnTitle);
				rightButton.setBackgroundResource(R.drawable.custom_btn_shape_red);
			}

			if (showLeftBtn) {
				leftButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 设置右侧按钮的宽高
	 */
	protected void setRightButtonParams() {
		ViewGroup.LayoutParams params=rightButton.getLayoutParams();
		if (titleBar != null) {
			titleBar.measure(0, 0);
			int actiontTitleHeight = titleBar.getMeasuredHeight();
			// Square side is h - h/1.8, about 0.44 of the bar height; for a 90 px bar, 90 - 50 =
			// 40 px.
			params.width=(int)(actiontTitleHeight-actiontTitleHeight/1.8);
			params.height=(int)(actiontTitleHeight-actiontTitleHeight/1.8);
			rightButton.setLayoutParams(params);
		}else {
			throw new RuntimeException("BaseActivity titleBar is not be null !");
		}
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed;
		// In dialog mode super is not called and every key reports not consumed; only a first back
		// press (repeat count 0) opens the dialog, so holding back does not stack dialogs.
		if (isShowDialogOnKeyBack()) {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
				showDialog();
			}
			consumed = false;
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

	protected void showDialog() {
		// Closes the soft keyboard before the dialog appears; confirming finishes the activity,
		// cancelling only dismisses.
		imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
		showDialog("\u63d0\u793a",   "\u4fe1\u606f\u5c1a\u672a\u4fdd\u5b58\uff0c\u786e\u8ba4\u79bb\u5f00\u5417\uff1f", "\u786e\u8ba4", "\u53d6\u6d88", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		}, null);

	}





	public void showDialog(String title, String content,String positiveHint,String canceHint,final View.OnClickListener positiveListener,final View.OnClickListener canceListener){
		LayoutInflater inflater = LayoutInflater.from(mContext);
		final View dialogView = inflater.inflate(R.layout.dialog_login_out, null);
		View lineHorizontal = dialogView.findViewById(R.id.line_horizontal);
		View lineVertical = dialogView.findViewById(R.id.line_vertical);
		TextView textTitle = (TextView) dialogView.findViewById(R.id.tv_title);
		TextView textContent = (TextView) dialogView.findViewById(R.id.tv_content);
		Button btnOK = (Button) dialogView.findViewById(R.id.btn_ok);
		Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
		// Lines and button text use the same orange as the default title bar color.
		lineHorizontal.setBackgroundColor(Color.parseColor("#FF8533"));
		lineVertical.setBackgroundColor(Color.parseColor("#FF8533"));
		btnOK.setTextColor(Color.parseColor("#FF8533"));
		btnCancel.setTextColor(Color.parseColor("#FF8533"));
		// Passing false makes the dialog neither back-cancellable nor closed by outside taps, so
		// only the two buttons close it; width 1.0 spans the display and height 1.0 leaves the
		// style's height.
		final Dialog  dialog =  showDialog(dialogView, false, 1.0, 1.0, Gravity.CENTER, R.style.dialogFloating);
		textTitle.setText(title);
		textContent.setText(content);
		btnOK.setText(positiveHint);
		btnCancel.setText(canceHint);

		// 设置按钮监听
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(positiveListener!=null){
					positiveListener.onClick(v);
				}
			}
		});
		btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(canceListener!=null){
					canceListener.onClick(v);
				}
			}
		});
		dialog.show();
	}
	
	/**
	 * 按返回键时是否弹出对话框
	 */
	protected boolean isShowDialogOnKeyBack() {
		// Hook for subclasses guarding unsaved data; returning true routes back presses and
		// back-button clicks to showDialog().
		return false;
	}

	protected void setTitle(boolean showLeftBtn, String title, int rightBtnBg) {
		this.title = title;
		if (titleView != null) {
			titleView.setText(title);
			// -1 means no right button; any other value is used as its background resource.
			if (rightBtnBg != -1) {
				rightContainer.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setBackgroundResource(rightBtnBg);
			}

			if (showLeftBtn) {
				leftButton.setVisibility(View.VISIBLE);
			}
		}
	}

	protected void setTitle(int leftBtnBg, String title, String rightBtnTitle) {
		this.title = title;
		if (titleView != null) {
			titleView.setText(title);
			if (rightBtnTitle != null) {
				rightContainer.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setText(rightBtnTitle);
			}
			leftButton.setVisibility(View.VISIBLE);
			// Here the resource becomes the back button's image, while the four-argument int form
			// below sets it as background; the right button keeps its current background.
			leftButton.setImageResource(leftBtnBg);
		}
	}

	protected void setTitle(int leftBtnBg, String title, int rightBtnBg) {
		this.title = title;
		if (titleView != null) {
			titleView.setText(title);
			// This variant always shows both buttons.
			rightContainer.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setBackgroundResource(rightBtnBg);
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setBackgroundResource(leftBtnBg);
		}
	}

	protected String getLastTitle() {
		Activity previous = null;
		int len = sAllActivity.size();

		// Takes the entry before the last in sAllActivity, e.g. [A, B, C] gives B's title. A
		// BaseActivity yields its stored title, which stays null if setTitle was never called;
		// other activities yield Activity.getTitle. Fewer than two entries gives null.
		if (len > 1) {
			previous = sAllActivity.get(len - 2);
			if (previous instanceof BaseActivity) {
				return ((BaseActivity) previous).title;
			} else {
				return previous.getTitle().toString();
			}
		} else {
			return null;
		}
	}

	protected String getTitle2() {
		return title;
	}

	protected void handleTitleBarEvent(int action) {
		// Only RIGHT_BUTTON reaches the subclass hook; other codes are ignored.
		if (action == RIGHT_BUTTON) {
			handleTitleBarRightButtonEvent();
		}
	}

	protected void handleLeftEvent(int action) {
		// finish() only schedules closing, so the hook still runs on the live activity.
		finish();
		if (action == LEFT_BUTTON) {
			handleTitleBarLeftButtonEvent();
		}
	}

	protected void handleTitleBarRightButtonEvent() {

	}

	protected void handleTitleBarLeftButtonEvent() {

	}


	/**
	 * 对话框的基本属性显示
	 */

	public Dialog showDialog(View commentView, boolean isTouchOutsideDismiss,Double width,Double height,int gravity,int dialogstyle) {
		// Width is display width times the factor, e.g. 1080 * 0.8 = 864 px; height is set only
		// when the factor is not 1.0, as width times the factor, so 0.5 gives 432 px. The one flag
		// drives both back cancel and outside-touch cancel, and the dialog is returned unshown.
		Dialog commentDialog = new Dialog(this,dialogstyle);
		commentDialog.setContentView(commentView);
		Window dialogWindow = commentDialog.getWindow();
		dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
		commentDialog.setCancelable(isTouchOutsideDismiss);
		commentDialog.setCanceledOnTouchOutside(isTouchOutsideDismiss);
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		dialogWindow.setGravity(gravity);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		params.width = (int) ((display.getWidth()) * width);
		if(height!=1.0){
			params.height = (int)(params.width*height);
		}
		dialogWindow.setAttributes(params);
		return commentDialog;
	}

	public Html.ImageGetter getImgGetter(final Activity activity) {
		return new Html.ImageGetter() {

			@Override
			public Drawable getDrawable(String resId) {
				// Each img source must be a decimal drawable resource id; a non-numeric source
				// throws NumberFormatException here, outside the try.
				int id = Integer.parseInt(resId);
				Drawable drawable;
				try {
					drawable = activity.getResources().getDrawable(id);
					// Images are bounded to a 20 dp square; a missing resource yields an empty
					// BitmapDrawable so the text still renders.
					drawable.setBounds(0, 0, DensityUtil.dip2px(activity, 20), DensityUtil.dip2px(activity, 20));
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
					drawable = new BitmapDrawable();
				}
				return drawable;
			}
		};
	}

	private int dp2px(Context cxt, float dpValue) {
		float scale = cxt.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to nearest: 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
		return (int) (dpValue * scale + 0.5f);
	}
}
