/*
 * Base class for the app's support-library fragments. In onCreate it records the host activity and
 * the screen size. getViews builds each fragment's view by stacking an optional title bar and
 * divider above an inflated content layout, and wires the title bar's back and right buttons to
 * overridable hooks. The title setters only take effect after getViews has built a title bar,
 * since they use the views that initTitle finds. Going back hides the soft keyboard, then either
 * finishes the activity or, if a subclass asks, shows a confirm dialog built by the showDialog
 * overloads; lifecycle callbacks log and report page start and end to MobclickAgent analytics.
 */
package com.dalritor.firm.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.dalritor.firm.R;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.utils.L;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

    protected String adType = null;

    /**
     * 屏幕的宽度
     */
    public int SCREEN_WIDTH = 0;
    /**
     * 屏幕的高度
     */
    public int SCREEN_HEIGHT = 0;

    /**
     * Title bar background set in initTitle; the dialog lines and button texts use the same color
     * literal.
     */
    int bgtitleColor = Color.parseColor("#FF8533");

    /**
     * Pressed-state background for both title buttons, applied in initTitle.
     */
    int btnClickBg = R.drawable.back_bg_bus_selector;

    /**
     * Default back icon, passed as the left image by setTitleLeft and setTitleLeftAndRight.
     */
    int leftBtnSrc = R.drawable.back_selector;

    int titleColor = Color.parseColor("#ffffff");
    /**
     * 左按钮
     */
    protected ImageView leftButton;
    /**
     * 右按钮
     */
    protected Button rightButton;
    /**
     * 标题栏布局
     */
    protected RelativeLayout titleLayout;

    /**
     * Host activity captured in onCreate and null before it; it is the Context for every view,
     * dialog and Intent built here.
     */
    public FragmentActivity mContext;

    /**
     * Ids passed from the title button listeners to handleLeftEvent and handleTitleBarEvent.
     */
    public static final int LEFT_BUTTON = 1;
    public static final int RIGHT_BUTTON = 2;

    /**
     * 用于软键盘的管理
     */
    public static InputMethodManager imm = (InputMethodManager) CustomApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE);

    private String title;
    /**
     * Title text inside the title bar; it stays null when the fragment has no title bar, which is
     * what the setTitle overloads check.
     */
    private TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so getActivity is non-null here, and later methods
        // assume mContext is set.
        mContext = getActivity();
        // Sizes are in pixels for the current configuration, e.g. 1080 and 1920 on a portrait
        // 1080x1920 screen.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        L.i(getClass().getSimpleName() + "---------->onCreate()");

    }

    /**
     * 获取当前fragment的视图布局
     *
     * @param inflater      当前容器
     * @param resource      fragment布局id
     * @param root          父布局
     * @param isHasTitle    是否有标题
     * @return View
     */
    public View getViews(LayoutInflater inflater, int resource, ViewGroup root, Boolean isHasTitle) {
        // Same layout with no divider line.
        return getViews(inflater, resource, root, isHasTitle, false);
    }

    /**
     * 获取当前fragment的视图布局
     *
     * @param inflater      当前容器
     * @param resource      fragment布局id
     * @param root          父布局
     * @param isHasTitle    是否有标题
     * @param isHasDivider  是否有分割线
     * @return View
     */
    public View getViews(LayoutInflater inflater, int resource, ViewGroup root, Boolean isHasTitle, Boolean isHasDivider) {
        // Vertical wrapper that fills its parent; the same params object later sizes the content
        // view, whose weight of 1 gives it the height left after the title bar and divider.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearParams.weight = 1;
        linearLayout.setLayoutParams(linearParams);
        // isHasTitle and isHasDivider are Boolean objects, so passing null unboxes and throws.
        if (isHasTitle) {
            // Inflated with no parent, so the title bar's own root layout params are replaced by
            // full width and wrap-content height.
            View headerview = inflater.inflate(R.layout.titlebar, null);
            linearLayout.addView(headerview,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            // Binding the title views here is what lets the setTitle methods work; with no title
            // bar they stay null.
            initTitle(headerview);
        }
        if (isHasDivider) {
            ImageView line = new ImageView(mContext);
            line.setBackgroundColor(Color.parseColor("#DADADA"));
            // The divider is one dp tall, e.g. 2 px at density 2.0 via dp2px.
            linearLayout.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(mContext, 1)));
        }
        // attachToRoot is false: root only supplies layout params while inflating, and the view is
        // added to the wrapper instead.
        View contentview = inflater.inflate(resource, root, false);
        linearLayout.addView(contentview, linearParams);
        // Returning false leaves touches unconsumed, so they go on to the wrapper's normal
        // handling.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        return linearLayout;
    }


    /**
     * 初始化标题栏及其左右按钮
     */
    protected void initTitle(View view) {
        // Nothing is bound when the inflated header has no view with this id.
        titleLayout = (RelativeLayout) view.findViewById(R.id.lyTitleBar);

        if (null != titleLayout) {
            titleLayout.setBackgroundColor(bgtitleColor);
            this.titleView = (TextView) view.findViewById(R.id.titleText);
            this.rightButton = (Button) view.findViewById(R.id.titleSave);

            this.leftButton = (ImageView) view
                    .findViewById(R.id.titleBack);
            leftButton.setImageResource(leftBtnSrc);
            leftButton.setBackgroundResource(btnClickBg);
            titleView.setTextColor(titleColor);

            if (null != rightButton) {
                // Both buttons start hidden; the setTitle overloads make them visible as needed.
                rightButton.setVisibility(View.INVISIBLE);
                rightButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Right clicks go through handleTitleBarEvent to the subclass hook
                        // handleTitleBarRightButtonEvent.
                        handleTitleBarEvent(RIGHT_BUTTON);
                    }
                });
            }
            rightButton.setBackgroundResource(btnClickBg);

            if (null != leftButton) {
                leftButton.setVisibility(View.INVISIBLE);
                leftButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Left clicks go through handleLeftEvent to handleTitleBarLeftButtonEvent,
                        // the back behaviour.
                        handleLeftEvent(LEFT_BUTTON);
                    }
                });
            }
        }
    }

    /**
     * Only LEFT_BUTTON triggers back handling; other ids are ignored.
     */
    protected void handleLeftEvent(int buttonId) {
        if (buttonId == LEFT_BUTTON) {
            handleTitleBarLeftButtonEvent();
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    protected void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }


    /**
     * Sizes the right button as a square from the title bar's height, then shows both buttons with
     * the add icon; it needs a title bar, since rightButton and titleLayout are used without null
     * checks.
     */
    protected void setTitleLeftAndRight(String title) {
        ViewGroup.LayoutParams layoutParams = rightButton.getLayoutParams();
        // measure(0, 0) passes UNSPECIFIED specs, so the bar reports its natural height even
        // before layout.
        titleLayout.measure(0, 0);
        int height = titleLayout.getMeasuredHeight();
        // height - height / 1.8 keeps about 44 percent: a 100 px bar gives 100 - 55.56 = 44.44,
        // cast to 44 px.
        layoutParams.width = (int) (height - height / 1.8);
        layoutParams.height = (int) (height - height / 1.8);
        rightButton.setLayoutParams(layoutParams);

        setTitle(leftBtnSrc, title, R.drawable.actionbar_add_icon);
    }

    protected void setTitleLeft(String title) {
        setTitle(leftBtnSrc, title);
    }

    /**
     * 设置标题
     *
     * @param title  标题
     * @param resid  右按钮的图片资源id,没有就传 -1
     */
    protected void setTitle(String title, int resid) {
        // The right button is only shown when an icon is given; -1 leaves it as it was, which is
        // hidden after initTitle.
        if (titleView != null) {
            titleView.setText(title);
            if (resid != -1) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setBackgroundResource(resid);
            }
        }
    }

    /**
     * 设置标题
     * 左右按钮
     *
     * @param id_back
     * @param title
     * @param src
     */
    protected void setTitle(int id_back, String title, int src) {
        // Stores the title even when there is no title bar, but the views are only touched when
        // titleView exists.
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setBackgroundResource(src);
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setImageResource(id_back);
        }
    }

    /**
     * 设置标题
     * 带返回键
     *
     * @param left_button 左键
     * @param title       标题
     */
    protected void setTitle(int left_button, String title) {
        // Shows only the left button; the right one keeps its current visibility.
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setImageResource(left_button);
        }
    }

    /**
     * 左右键点击后操作
     *
     * @param index
     */
    protected void handleTitleBarEvent(int index) {
        // Only RIGHT_BUTTON is handled; left clicks use handleLeftEvent instead.
        if (index == RIGHT_BUTTON) {
            handleTitleBarRightButtonEvent();
        }
    }

    /**
     * 右键功能操作
     */
    protected void handleTitleBarRightButtonEvent() {
    }

    /**
     * 左键点击后操作
     */
    protected void handleTitleBarLeftButtonEvent() {
        // Closes the keyboard first, whichever branch follows.
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(mContext.findViewById(android.R.id.content).getWindowToken(), 0);
        }
        // Subclasses with unsaved input override isShowDialogOnKeyBack to get the confirm dialog;
        // by default the host activity just finishes.
        if (isShowDialogOnKeyBack()) {
            showDialog();
        } else {
            mContext.finish();
        }
    }


    /**
     * Only calls super; nothing extra is saved.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // The analytics page name is the runtime subclass name, so each subclass is tracked
        // separately, and onPause ends the same name.
        super.onResume();
        //友盟自带的方法，方法名是自己取的，看好自己传的方法名的值
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟自带的方法，方法名是自己取的，看好自己传的方法名的值
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base Fragment returns null here; subclasses that show UI override this and return a
        // view, e.g. one from getViews.
        L.i(getClass().getSimpleName() + "---------->onCreateView()");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.i(getClass().getSimpleName() + "---------->onViewCreated()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.i(getClass().getSimpleName() + "---------->onDestroyView()");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(getClass().getSimpleName() + "---------->onActivityCreated()");
    }

    /**
     * 键盘退出事件
     *
     * @return true:方法水返回键时弹出对话框，false:直接退出页面
     */
    protected boolean isShowDialogOnKeyBack() {
        // By default going back finishes at once without asking.
        return false;
    }

    /**
     * 弹出"取消编辑？"对话框 （退出页面）
     */
    protected void showDialog() {
        // Hides the keyboard without the isActive check that handleTitleBarLeftButtonEvent makes.
        imm.hideSoftInputFromWindow(mContext.findViewById(android.R.id.content).getWindowToken(),0);
        // Confirm finishes the host activity; the cancel listener is null, so cancel only closes
        // the dialog.
        showDialog("提示", "信息尚未保存，确认离开吗？", "确认", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.finish();
            }
        }, null);
    }

    /**
     * 显示对话框
     *
     * @param title        标题
     * @param content      内容
     * @param ok           确定按钮显示内容
     * @param cancel       取消按钮显示内容
     * @param okListener   确定按钮点击事件
     * @param canelListner 取消按钮点击事件
     */
    protected void showDialog(String title, String content, String ok, String cancel, final View.OnClickListener okListener, final View.OnClickListener canelListner) {
        // The layout must contain line_horizontal, line_vertical, tv_title, tv_content, btn_ok and
        // btn_cancel, since each is used below without a null check.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_login_out, null);
        View line = view.findViewById(R.id.line_horizontal);
        View line2 = view.findViewById(R.id.line_vertical);
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        Button btnOK = (Button) view.findViewById(R.id.btn_ok);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        line.setBackgroundColor(Color.parseColor("#FF8533"));
        line2.setBackgroundColor(Color.parseColor("#FF8533"));
        btnOK.setTextColor(Color.parseColor("#FF8533"));
        btnCancel.setTextColor(Color.parseColor("#FF8533"));
        // Not cancelable by back or an outside touch, full display width, and a dialogHeight of
        // 1.0 leaves the height to the theme and layout.
        final Dialog dialog = showDialog(view, false, 1.0, 1.0,
                Gravity.CENTER, R.style.dialogFloating);
        tv_title.setText(title);
        tv_content.setText(content);
        btnOK.setText(ok);
        btnCancel.setText(cancel);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons close the dialog before calling their listener, and a null listener
                // just closes it.
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(view);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (canelListner != null) {
                    canelListner.onClick(view);
                }
            }
        });
        // Shown only after the texts and listeners are set; the View overload returns its dialog
        // unshown.
        dialog.show();
    }

    /**
     * View形式的
     *
     * @param v
     * @param paddingRange 必须小于1
     * @return
     */
    public Dialog showDialog(View v, boolean canTouch, Double paddingRange, Double dialogHeight,
                             int location, int theme) {
        Dialog commentDialog = new Dialog(mContext, theme);
        commentDialog.setContentView(v);
        Window dialogWindow = commentDialog.getWindow();
        // A transparent window background means only the inflated layout's own background is
        // visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // canTouch controls both back-key cancel and outside-touch cancel.
        commentDialog.setCancelable(canTouch);
        commentDialog.setCanceledOnTouchOutside(canTouch);
        dialogWindow.setGravity(location);
        WindowManager m = mContext.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Width is a fraction of the display width in pixels: 0.8 on a 1080 px display gives 864
        // px, and 1.0 gives the full width; a null value unboxes and throws.
        p.width = (int) (d.getWidth() * paddingRange);
        // 设置dialog高度
        if (dialogHeight != 1.0) {
            // Any value other than 1.0 makes the height proportional to the width, e.g. a width of
            // 864 and 0.5 give 432 px.
            p.height = (int) (p.width * dialogHeight);
        }
        // setAttributes pushes the changed width, height and gravity to the window.
        dialogWindow.setAttributes(p);
        return commentDialog;
    }



    /**
     * Fragment has no onKeyDown, so this runs only when called directly; it always shows the
     * confirm dialog and returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        showDialog();
        return false;
    }

    /**
     * Uses mContext, so it must be called after onCreate.
     */
    public void startToActivity(Class<?> clz) {
        Intent intent = new Intent(mContext, clz);
        startActivity(intent);
    }

    /**
     * Adding 0.5 before truncation rounds to nearest: 1 dp at density 1.5 gives 1.5 + 0.5 = 2 px.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns null here; subclasses may override it with a name.
     */
    public String getFragmentName() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The final lifecycle log line, using the same runtime class name as the others.
        L.i(getClass().getSimpleName() + "---->onDestroy()");
    }
}
