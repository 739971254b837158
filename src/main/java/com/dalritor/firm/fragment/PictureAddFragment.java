/*
 * Builds a small grid of up to column_num pictures, each one taken with the camera or picked from
 * the gallery, then cropped by the system crop activity and uploaded to OSS before it appears in
 * the grid. A tap on the add cell calls takeCamera or takePhoto, and the results flow through
 * onActivityResult, startPhotoZoom, onActivityResult again and then uploadPic. The upload
 * callbacks post messages to mHandlerProperty, which appends to mListData, and to mListDataMin
 * when thumbnails are made. The crop target is shared through the static ImageUtil.cropImageUri,
 * which is set before cropping and cleared once an image is added. getMaxImgName and getMinImgName
 * join the stored file names with "#".
 */
package com.dalritor.firm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.dalritor.firm.R;
import com.dalritor.firm.activity.PhotoViewPagerActivity;
import com.dalritor.firm.application.CustomApplication;
import com.dalritor.firm.bean.ImageItem;
import com.dalritor.firm.net.OSSUploadHelper;
import com.dalritor.firm.utils.CommUtils;
import com.dalritor.firm.utils.DensityUtil;
import com.dalritor.firm.utils.ImageUtil;
import com.dalritor.firm.view.ActionSheetDialog;
import com.dalritor.firm.view.DialogWaiting;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureAddFragment extends BaseFragment {
	private InputMethodManager imm;
	/**
	 * Request codes for startActivityForResult; onActivityResult switches on them to tell which
	 * step has returned.
	 */
	public static final int picture_look = 0x61;
	public static final int Photo_PICTURE = 0x62;
	public static final int TAKE_PICTURE = 0x63;
	public static final int Photo_ZOOM = 0x64;


	private View mRootView;
	public MyAdapter mAdapter;
	private GridView mGridView;

	private int column_width;
	private ArrayList<String> pictureUrls = new ArrayList<String>();

	/**
	 * The free row width is divided by this value; it is a float, so the division is done in
	 * floating point before the int cast.
	 */
	private float column_picture_size = 3;
	/**
	 * OSS key prefixes that are put in front of the uploaded file name; the setters below add a
	 * trailing slash when it is missing.
	 */
	private String oss_upload_dir_path = "firm/";
	private String oss_upload_dir_path_min = "firm_head/";
	/**
	 * When true, uploadPic also makes and uploads a thumbnail, and mListDataMin receives its file
	 * name.
	 */
	private Boolean isNeedMin = true;

	private DialogWaiting waiting;

	private int column_num = 3;
	/**
	 * Given in units of a 640-pixel-wide design; onCreate rescales it to the real screen width
	 * through setHorizontal_spacing.
	 */
	private int horizontal_spacing = 45;

	/**
	 * Passed to startPhotoZoom: 1 asks for a square crop, and any other value asks for a 2:1 crop.
	 */
	private int zoomType = 1;
	private int mType = 0;

	public void setIsNeedMin(Boolean isNeedMin) {
		this.isNeedMin = isNeedMin;
	}

	public int getZoomType() {
		return zoomType;
	}

	/**
	 *
	 * @param zoomType  需要的图片资源
	 */
	public void setZoomType(int zoomType) {
		this.zoomType = zoomType;
	}

	private int currentPosition = 0;
	private ArrayList<ImageItem> mListData = new ArrayList<ImageItem>();
	/**
	 * Thumbnail file names, kept in the same order as mListData.
	 */
	private ArrayList<String> mListDataMin = new ArrayList<String>();

	// 设置过渡图片
	public static DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
			.showImageForEmptyUri(R.drawable.default_rh_img_load)
			.showImageOnFail(R.drawable.default_rh_img_load)
			.showImageOnLoading(R.drawable.default_rh_img_load).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(4)).build();

	/**
	 * These fields hold the pending full image, the thumbnail file and the success flags until the
	 * full upload and the thumbnail upload have both reported back.
	 */
	private ImageItem maxImgFileName;
	private File minfile;
	private boolean maxImgUploadSuccFlag = false;
	private boolean minImgUploadSuccFlag = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Must run before column_width is computed, because that formula uses the spacing; on a
		// 1080-pixel-wide screen, 1080*45/640 gives 75 after integer division.
		setHorizontal_spacing(mContext, horizontal_spacing);

		// Splits the width that remains after the margin and the gaps; for example, with a width
		// of 1080, a margin of 60 and a spacing of 75, this gives (1080-60-150)/3 = 290.
		column_width = (int) ((SCREEN_WIDTH - DensityUtil.dip2px(mContext, 20) - (column_num - 1) * horizontal_spacing) / column_picture_size);
		// Built from mListData as it is at creation time, so the result is empty unless
		// setmListData was called before this.
		pictureUrls = getPaths();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = getViews(inflater, R.layout.fragment_picture_show, container, false);
		return mRootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initGridView();
	}

	public static PictureAddFragment newInstance() {
		PictureAddFragment fragment = new PictureAddFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	private void initGridView() {
		mGridView = (GridView) mRootView.findViewById(R.id.noScrollgridview);

		// This is the width of a full row; flushGridView just below narrows it to the cells that
		// are shown now.
		int gridviewWidth = (column_width * column_num) + ((column_num - 1) * horizontal_spacing);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		mGridView.setLayoutParams(params);

		mGridView.setColumnWidth(column_width);
		mGridView.setHorizontalSpacing(horizontal_spacing);
		// NO_STRETCH keeps every cell at exactly column_width, so the computed grid width matches
		// the cells.
		mGridView.setStretchMode(GridView.NO_STRETCH);
		mGridView.setNumColumns(column_num);
		mAdapter = new MyAdapter(mContext, mListData);
		mGridView.setAdapter(mAdapter);

		flushGridView();

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				currentPosition = position;
				//定义收起软键盘方法
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(mGridView.getWindowToken(), 0);
				}
				// The position equal to the list size is the add cell that the adapter places
				// after the pictures; once the grid is full the adapter drops that cell.
				if (position == mListData.size()) {
					new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true)
							.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									takeCamera();
								}
							}).addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							takePhoto();
						}
					}).show();
				} else {
					Intent it = new Intent(mContext, PhotoViewPagerActivity.class);
					// The viewer receives both lists and the tapped position; it returns the
					// edited lists under "data" and "data_min", which the picture_look case reads.
					it.putParcelableArrayListExtra(PhotoViewPagerActivity.PICURLLIST, mListData);
					it.putStringArrayListExtra(PhotoViewPagerActivity.PICURLLIST_min, mListDataMin);
					it.putExtra("position", position);
					startActivityForResult(it, picture_look);
				}
			}
		});
	}

	private ArrayList<String> getPaths() {
		ArrayList<String> urls = new ArrayList<String>();
		for (ImageItem item : mListData) {
			urls.add(item.getImagePath());
		}
		return urls;
	}

	@Deprecated
	public ArrayList<ImageItem> getListData() {
		return mListData;
	}

	/**
	 * The adapter is given whichever list is set when initGridView runs, so this must be called
	 * before onActivityCreated.
	 */
	public void setmListData(ArrayList<ImageItem> mListData) {
		this.mListData = mListData;
	}

	public void setMinPictureData(ArrayList<String> mListDataMin) {
		this.mListDataMin = mListDataMin;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
			case picture_look:// 资源管理后返回数据
				// The lists are cleared and refilled in place, so the adapter's reference to them
				// stays valid; setting the adapter again redraws every cell.
				mListData.clear();
				mListDataMin.clear();
				ArrayList<ImageItem> list = data.getParcelableArrayListExtra("data");
				ArrayList<String> list_min = data.getStringArrayListExtra("data_min");
				mListData.addAll(list);
				mListDataMin.addAll(list_min);
				mGridView.setAdapter(mAdapter);

				flushGridView();
				break;
			case Photo_PICTURE:// 相册
				// Only a successful pick that has a URI goes on to cropping; otherwise the method
				// returns early and skips the superclass call.
				if (resultCode == mContext.RESULT_OK && null != data && null != data.getData()) {
					startPhotoZoom(mContext, data.getData(), zoomType);
					break;
				}
				return;
			case Photo_ZOOM:// 裁剪
				// The upload goes ahead only if the crop target from startPhotoZoom is still set.
				if (resultCode == mContext.RESULT_OK && ImageUtil.cropImageUri != null) {// 裁剪并上传
					uploadPic();
				}
				break;

			case TAKE_PICTURE:// 拍照

				// The camera wrote its shot to tempFile, which takeCamera created; the shot is
				// cropped only while the grid still has room.
				if (mListData.size() < column_num && resultCode == mContext.RESULT_OK) {
					startPhotoZoom(mContext, Uri.fromFile(tempFile), zoomType);// 裁剪
				}
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public File uriToPath(Uri curruri) {
		String[] proj = {MediaStore.Images.Media.DATA};
		// Resolves the content URI to a file path through the MediaStore DATA column and uses the
		// first row; getColumnIndexOrThrow throws if that column is missing.
		Cursor actualimagecursor = mContext.managedQuery(curruri, proj, null, null, null);
		int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		actualimagecursor.moveToFirst();
		String img_path = actualimagecursor.getString(actual_image_column_index);
		System.out.println("img_path==" + img_path);
		File file = new File(img_path);
		System.out.println("file.getAbsolutePath()==" + file.getParentFile().getPath());
		return file;
	}

	public void uploadPic() {
		// 上传到OSS

		File file = uriToPath(ImageUtil.cropImageUri);
		// Each upload waits for its own successes only.
		maxImgUploadSuccFlag = false;
		minImgUploadSuccFlag = false;
		int userId = CustomApplication.getBusUserinfo().user_id;
		// Renames the crop to "<userId>_max_<millis>.jpg", and that name becomes the OSS key after
		// the prefix; the callback routes on whether the key contains "min", so it relies on that
		// text appearing only in thumbnail keys.
		File newFile = new File(file.getParentFile().getPath() + "/" + userId + "_max_" + System.currentTimeMillis() + ".jpg");
		Boolean renamed = file.renameTo(newFile);
		if (renamed) {
			// Points the crop URI at the renamed file, because message 1 builds the ImageItem from
			// this URI.
			ImageUtil.cropImageUri = Uri.fromFile(newFile);
			showDialog();
			OSSUploadHelper.uploadFile(newFile.getAbsolutePath(), oss_upload_dir_path + newFile.getName(), saveCallback);
		}
		// 如果需要把裁剪后的小图片上传
		if (renamed && isNeedMin) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first decode reads only the image dimensions, which the sample size needs.
			options.inJustDecodeBounds = true;

			BitmapFactory.decodeFile(newFile.getAbsolutePath(), options);

			options.inJustDecodeBounds = false;
			// Derives the sample size from the height: a 1080-high crop gives 5 (about 216 px
			// tall), and a 540-high crop gives 2; heights under 200 give 0, which is then raised
			// to 1.
			int sampleSize = (int) (options.outHeight / (float) 200);
			if (sampleSize <= 0)
				sampleSize = 1;
			options.inSampleSize = sampleSize;
			Bitmap thumbnail = BitmapFactory.decodeFile(newFile.getAbsolutePath(), options);

			// The thumbnail is named "<userId>_min_<millis>.png"; the "_min_" part is what sends
			// its upload callback to message 3.
			minfile = new File(file.getParentFile().getPath() + "/" + userId + "_min_" + System.currentTimeMillis() + ".png");
			try {
				FileOutputStream out = new FileOutputStream(minfile);

				// PNG is lossless, so the quality value of 100 has no effect here.
				if (thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out)) {
					out.flush();
				}
				out.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			OSSUploadHelper.uploadFile(minfile.getAbsolutePath(), oss_upload_dir_path_min + minfile.getName(), saveCallback);
		}
	}

	/**
	 * Both uploads share this callback, which tells them apart by object key; it hands the results
	 * to the handler so that list and view updates run on the handler's thread.
	 */
	SaveCallback saveCallback = new SaveCallback() {
		private String TAG = "uploadFile";

		@Override
		public void onSuccess(String objectKey) {
			System.out.println("上传成功，文件名为" + objectKey);

			if (objectKey.contains("min")) {
				System.out.println("上传小图成功 ");

				mHandlerProperty.sendEmptyMessage(3);
				closeDialog();
			} else {
				closeDialog();
				mHandlerProperty.sendEmptyMessage(1);
			}

		}

		@Override
		public void onProgress(String objectKey, int byteCount, int totalSize) {
		}

		@Override
		public void onFailure(String objectKey, OSSException ossException) {
			Log.e(TAG, "[onFailure] - upload " + objectKey + " failed!\n" + ossException.toString());
			// A failure only shows a toast; the success flags and the pending file fields stay as
			// they are.
			mHandlerProperty.sendEmptyMessage(2);
			closeDialog();
		}
	};

	/**
	 * Created without a looper argument, so this handler runs on the thread that constructs the
	 * fragment.
	 */
	Handler mHandlerProperty = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:// 图片上传成功更新属性图库

					maxImgUploadSuccFlag = true;
					// By this point cropImageUri points at the renamed full image, set in
					// uploadPic.
					maxImgFileName = new ImageItem(mContext, ImageUtil.cropImageUri);
					// An image is added only once both uploads have reported success, whichever
					// arrives second (or at once when no thumbnail is made). With thumbnails this
					// keeps mListData and mListDataMin index-aligned, one name per full image.
					if (maxImgUploadSuccFlag && (!isNeedMin || minImgUploadSuccFlag && minfile != null) && maxImgFileName != null) {
						if (isNeedMin) {
							mListDataMin.add(minfile.getName());
						}
						mListData.add(maxImgFileName);
						ImageUtil.cropImageUri = null;
						maxImgFileName = null;
						minfile = null;
						CommUtils.showToast(mContext, "上传成功");
						mAdapter.notifyDataSetChanged();
						flushGridView();
					}

					break;
				case 2:
					CommUtils.showToast(mContext, "上传失败，请重试");

					break;
				case 3:
					minImgUploadSuccFlag = true;
					// Mirrors case 1: the image is added here only when the full upload has
					// already reported success; otherwise case 1 adds it when it arrives.
					if (maxImgUploadSuccFlag && minImgUploadSuccFlag && minfile != null && maxImgFileName != null) {
						CommUtils.showToast(mContext, "上传成功");
						mListDataMin.add(minfile.getName());
						mListData.add(maxImgFileName);
						ImageUtil.cropImageUri = null;
						maxImgFileName = null;
						minfile = null;
						mAdapter.notifyDataSetChanged();
						flushGridView();
						// Resets both flags after the add, so the next upload starts from a clean
						// state.
						maxImgUploadSuccFlag = false;
						minImgUploadSuccFlag = false;
					}


					break;
				default:
					break;
			}
		}
	};

	public class MyAdapter extends BaseAdapter {
		private List<ImageItem> data;

		private Context cxt;

		public MyAdapter(Context cxt, List<ImageItem> data) {
			this.cxt = cxt;
			this.data = data;
		}

		@Override
		public int getCount() {
			// Adds one add cell until the grid is full; with column_num 3, sizes 0, 2 and 3 give
			// counts 1, 3 and 3.
			return (data.size() == column_num) ? column_num : (data.size() + 1);
		}

		@Override
		public ImageItem getItem(int position) {
			// Valid only for positions below data.size(); the add cell has no item behind it.
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Builds a new cell view on every call instead of reusing convertView.
			RelativeLayout layout = new RelativeLayout(mContext);

			AbsListView.LayoutParams params = new AbsListView.LayoutParams(column_width, column_width);
			layout.setLayoutParams(params);
			int pading = DensityUtil.dip2px(mContext, 10);
			layout.setPadding(pading, pading, pading, pading);

			layout.setBackgroundResource(R.drawable.pic_frame);
			final ImageView imgView = new ImageView(mContext);
			// The image is 15 dp narrower than the cell, so the frame background shows around it.
			int imgWidth = column_width - DensityUtil.dip2px(mContext, 15);
			RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
			imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			imgView.setLayoutParams(imageParams);

			imgView.setScaleType(ImageView.ScaleType.FIT_XY);

			layout.addView(imgView);

			// 最后一个item，添加事件按钮
			if (position == data.size()) {
				layout.setBackgroundResource(R.drawable.icon_add_picture);
				if (position == column_num) {
					imgView.setVisibility(View.GONE);
				}
			} else {
				layout.setBackgroundResource(R.drawable.pic_frame);
				if (mType == 1) {
					ImageLoader.getInstance().displayImage(data.get(position).getUriPath(), imgView, options);
				} else {
					ImageLoader.getInstance().displayImage(data.get(position).getUriPath(), imgView, options);
				}
			}

			return layout;
		}


	}

	File tempFile;

	/**
	 * 拍照方法
	 */
	public void takeCamera() {
		// Kept in a field because the TAKE_PICTURE result passes this file on to cropping.
		tempFile = ImageUtil.createFile(System.currentTimeMillis() + ".jpg");
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
		startActivityForResult(openCameraIntent, TAKE_PICTURE);
	}

	/**
	 * 相册方法
	 */
	public void takePhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, Photo_PICTURE);
		mContext.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
	}

	/**
	 * 裁剪图片
	 *
	 * @param uri
	 */
	public void startPhotoZoom(Activity activty, Uri uri, int size) {
		// Stores a fresh crop target in the shared static field before the crop starts; the
		// Photo_ZOOM result checks this field.
		ImageUtil.cropImageUri = ImageUtil.createImagePathUri(activty);

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		// 缩放
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);

		// A size of 1 gives a 1:1 crop at 1080x1080; any other value gives a 2:1 crop at 1080x540.
		if (size == 1) {
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			// outputX outputY 是裁剪图片宽高
			intent.putExtra("outputX", 1080);
			intent.putExtra("outputY", 1080);
		} else {
			intent.putExtra("aspectX", 2);
			intent.putExtra("aspectY", 1);
			// outputX outputY 是裁剪图片宽高
			intent.putExtra("outputX", 1080);
			intent.putExtra("outputY", 540);

		}

		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtil.cropImageUri);
		// With return-data set to false, the crop activity writes to EXTRA_OUTPUT instead of
		// putting a bitmap in the result intent.
		intent.putExtra("return-data", false);
		startActivityForResult(intent, Photo_ZOOM);
	}


	public void setOss_upload_dir_path(String oss_upload_dir_path) {

		if (oss_upload_dir_path != null) {
			// Adds a slash only when one is missing, so "shop" becomes "shop/" and "shop/" stays
			// the same; an empty string throws StringIndexOutOfBoundsException at charAt(-1).
			this.oss_upload_dir_path = !"/".equals("" + oss_upload_dir_path.charAt(oss_upload_dir_path.length() - 1)) ? oss_upload_dir_path + "/" : oss_upload_dir_path;
		}
	}

	public void setOss_upload_dir_path_min(String oss_upload_dir_path_min) {

		if (oss_upload_dir_path_min != null) {
			this.oss_upload_dir_path_min = !"/".equals("" + oss_upload_dir_path_min.charAt(oss_upload_dir_path_min.length() - 1)) ? oss_upload_dir_path_min + "/" : oss_upload_dir_path_min;
		}
	}

	/**
	 * 设置图片获取或者查看大小 是大图还是小图
	 *
	 * @param type 图片获取或者查看大小 是大图还是小图
	 */
	public void setType(int type) {
		this.mType = type;
	}

	public void flushGridView() {

		// This local variable shadows the field and counts the visible cells: the pictures plus
		// the add cell, capped at the field's value.
		int column_num;
		if (mListData.size() == this.column_num) {
			column_num = this.column_num;
		} else {
			column_num = mListData.size() + 1;
		}

		// For example, one picture means two cells, which gives 2*290+75 = 655 with the widths
		// used above.
		int gridviewWidth = (column_width * column_num) + ((column_num - 1) * horizontal_spacing);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		mGridView.setLayoutParams(params);
	}


	/**
	 * 获取大图片名字集合
	 *
	 * @return
	 */
	public String getMaxImgName() {
		// Takes the text after the last "/" of each URI path and joins the names with "#", for
		// example "a.jpg#b.jpg"; an empty list gives "".
		List<ImageItem> imgItems = getListData();
		StringBuilder maxImgName = new StringBuilder();
		String imgName = null;
		String imgUrl = null;
		for (int i = 0; i < imgItems.size(); i++) {
			imgUrl = imgItems.get(i).getUriPath();
			imgName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1, imgUrl.length());
			if(i == 0){
				maxImgName.append(imgName);
			}else{
				maxImgName.append("#").append(imgName);
			}
		}
		return maxImgName.toString();
	}

	/**
	 * 获取对应大图的缩略图名字集合
	 *
	 * @return
	 */
	public String getMinImgName() {
		StringBuilder minImgName = new StringBuilder();
		String imgName;
		for (int i = 0; i < mListDataMin.size(); i++) {
			imgName = mListDataMin.get(i);
			// Names that have no "/" are used as they are.
			if(imgName.contains("/")){
				imgName = imgName.substring(imgName.lastIndexOf("/")+1,imgName.length());
			}
			if(i == 0){
				minImgName.append(imgName);
			}else{
				minImgName.append("#").append(imgName);
			}
		}
		return minImgName.toString();
	}

	public int getHorizontal_spacing() {
		return horizontal_spacing;
	}

	public int getColumn_num() {
		return column_num;
	}

	public void setColumn_num(int column_num) {
		// column_width is computed in onCreate and the grid is set up in initGridView, so this
		// must be called before those run.
		this.column_num = column_num;
	}

	public void setHorizontal_spacing(Context cxt, int horizontal_spacing) {
		// Scales a value from the 640-pixel-wide design to the screen width, using integer
		// arithmetic.
		this.horizontal_spacing = (cxt.getResources().getDisplayMetrics().widthPixels * horizontal_spacing) / 640;
	}

	@Override
	public void showDialog() {
		// Shows no dialog when there is no context.
		if (mContext != null)
			waiting = DialogWaiting.show(mContext);
	}

	public void closeDialog() {
		if (waiting != null && waiting.isShowing()) {
			waiting.dismiss();
		}
	}

}
