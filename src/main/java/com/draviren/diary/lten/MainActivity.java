/*
 * Home screen that sends each feature button through a video ad before navigating, and guards two
 * locked areas with passwords. A click only stores its view id in clickPos and calls showVideoAd;
 * adCloseCallBack later reads that id, opens the matching screen and clears it. The album password
 * is kept in SharedPreferences under the AlbumPrivate file, while the record password is a LitePal
 * PassWordModel row of type "1". On first launch init also seeds default types and three holiday
 * matters into LitePal, guarded by an SPUtils flag.
 */
package com.draviren.diary.lten;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.draviren.diary.lten.activity.AlbumPrivateActivity;
import com.draviren.diary.lten.activity.BookActivity;
import com.draviren.diary.lten.activity.BottleActivity;
import com.draviren.diary.lten.activity.ChatActivity;
import com.draviren.diary.lten.activity.CountDateActivity;
import com.draviren.diary.lten.activity.ImageActivity;
import com.draviren.diary.lten.activity.SettingActivity;
import com.draviren.diary.lten.activity.ShowNoteActivity;
import com.draviren.diary.lten.activity.ShowPillowActivity;
import com.draviren.diary.lten.activity.ShowPourActivity;
import com.draviren.diary.lten.ad.AdActivity;
import com.draviren.diary.lten.ad.AdConfig;
import com.draviren.diary.lten.ad.AdManager;
import com.draviren.diary.lten.entity.LogModel;
import com.draviren.diary.lten.entity.Matter;
import com.draviren.diary.lten.entity.PassWordModel;
import com.draviren.diary.lten.entity.TypeBean;
import com.draviren.diary.lten.util.SPUtils;
import com.draviren.diary.lten.util.SharedPreferencesUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

public class MainActivity extends AdActivity {

  @BindView(R.id.mine)
  QMUIAlphaImageButton mine;
  @BindView(R.id.banner_view)
  FrameLayout bannerView;
  /**
   * Reused for each ShowNoteActivity launch from the record password dialogs.
   */
  private Intent intent;
  private String type;
  /**
   * Holds the latest PassWordModel query; the record click, showPrivate and sureReset each
   * overwrite it.
   */
  private List<PassWordModel> models;
  private SharedPreferencesUtils mSpUtils;
  /**
   * Preference file name and key for the album password, which the space click reads and
   * setPassword and updatePassword write.
   */
  private String mSpName = "AlbumPrivate";
  private String mSpPassword = "AlbumPrivate_Password";
  /**
   * View id of the click that waits for the ad to close; -1 means none is pending.
   */
  private int clickPos = -1;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_main;
  }

  @Override
  protected void init() {
    // Applies the fade animations to the transition that opened this screen.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    initDaysMatter();
    showDialogAd();
    // Created last in init; the space branch of adCloseCallBack reads the album password through
    // it.
    mSpUtils = new SharedPreferencesUtils(mContext, mSpName);
  }
  private void showDialogAd() {
    // With ads disabled, neither a banner nor a full video ad is set up here.
    if (AdConfig.adDisable) {
      return;
    }
    // A full video ad is preloaded only when vacation equals 2; the banner pair below is shown for
    // any other value too.
    if (AdConfig.vacation == 2) {
      AdManager.getInstance().setActivity(MainActivity.this).loadFullVideoAd(false);
    }
    ViewGroup adHolder = findViewById(R.id.bannerView1); //外部view
    showSecondPageAd_TwoBanner(bannerView,adHolder);
  }

  /**
   * All ten buttons share this handler; it remembers the id and holds navigation back until the ad
   * closes.
   */
  @OnClick({R.id.img4, R.id.img1, R.id.img2, R.id.img3, R.id.countdown, R.id.join,R.id.space,R.id.mine,R.id.record,R.id.pour})
  public void onClick(View view) {
    // 先展示广告，广告关闭后在 adCloseCallBack 中处理点击
    clickPos = view.getId();
    showVideoAd();
  }

  @Override
  protected void adCloseCallBack() {
    // Posting through the mine button runs the navigation on the main thread after the current
    // callback returns.
    mine.post(new Runnable() {
      @Override
      public void run() {
        // When no click is stored, clickPos stays -1 and nothing opens.
        if (clickPos != -1){
          switch (clickPos) {
            case R.id.img4:
              ImageActivity.startJump(mContext, 1);
              break;
            case R.id.img1:
              startActivity(new Intent(mActivity, ShowPillowActivity.class));
              break;
            case R.id.img2:
              startActivity(new Intent(mActivity, BottleActivity.class));
              break;
            case R.id.img3:
              startActivity(new Intent(mActivity, ChatActivity.class));
              break;
            case R.id.countdown:
              startActivity(new Intent(mActivity, CountDateActivity.class));
              break;
            case R.id.join:
              startActivity(new Intent(mActivity, BookActivity.class));
              break;
            case R.id.mine:
              startActivity(new Intent(mActivity, SettingActivity.class));
              break;
            case R.id.record:
              type = "1";
              // Any stored PassWordModel of type 1 means a password was already set, so the user
              // is asked for it; otherwise the first one is created.
              models = LitePal.where("type=?", type).find(PassWordModel.class);
              if (models.size() > 0) {
                showPrivate(type);
              } else {
                createPassWord(type); // 校验输入
              }
              break;
            case R.id.pour:
              startActivity(new Intent(mActivity, ShowPourActivity.class));
              break;
            case R.id.space:
              String password = mSpUtils.getValue(mSpPassword, "");
              // An empty stored value, which is the default when the key is absent, counts as no
              // album password.
              if (!password.isEmpty()) { // 有密码 检验密码正确性
                checkPassword(password);
              } else { // 没有密码 创建新密码
                setPassword();
              }
              break;
            default:
              break;
          }


        }
        // Cleared after every close, so a later ad close without a new click cannot repeat the
        // last navigation.
        clickPos = -1;
      }
    });
  }

  /**
   * 【第一次安装】加载重要纪念日数据 - 劳动节、国庆节、元旦
   */
  private void initDaysMatter() {
    // 只需要初始化一次
    boolean b = SPUtils.getInstance().getBoolean("isInitDaysMatter", false);
    // The flag is written only at the end, so if seeding fails before that point it runs again on
    // the next launch.
    if (b) {
      return;
    }
    initTypeData();
    // get(0) below needs a type row named 节日; initTypeData inserts one only when the type table is
    // empty.
    List<TypeBean> typeBeans = LitePal.where("name=?", "节日").find(TypeBean.class);
    Calendar calendar = Calendar.getInstance();
    int mYear = calendar.get(Calendar.YEAR);
    Matter matter = new Matter();
    matter.setMatterContent("劳动节");

    try {
      // With Y as the current year, the first two matters target 05-01 and 10-01 of Y and the
      // third targets 01-01 of Y+1. If parsing throws ParseException, the target date stays unset
      // and the row is still saved.
      matter.setTargetDate(new SimpleDateFormat("yyyy-MM-dd").parse(mYear + "-05-01"));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // All three matters share the same creation time, taken from the one Calendar.
    matter.setCreateDate(calendar.getTime());
    matter.setTypeId(typeBeans.get(0).getId());
    matter.save();

    matter = new Matter();
    matter.setMatterContent("国庆节");
    try {
      matter.setTargetDate(new SimpleDateFormat("yyyy-MM-dd").parse(mYear + "-10-01"));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    matter.setCreateDate(calendar.getTime());
    matter.setTypeId(typeBeans.get(0).getId());
    matter.save();


    matter = new Matter();
    matter.setMatterContent("元旦");
    try {
      // mYear + 1 makes this January 1 of the following year, so the New Year matter always points
      // forward.
      matter.setTargetDate(new SimpleDateFormat("yyyy-MM-dd").parse((mYear + 1) + "-01-01"));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    matter.setCreateDate(calendar.getTime());
    matter.setTypeId(typeBeans.get(0).getId());
    matter.save();
    SPUtils.getInstance().put("isInitDaysMatter", true);
  }

  private void initTypeData() {
    // The four defaults are inserted only when no TypeBean rows exist at all, so existing types
    // are not duplicated.
    List<TypeBean> typeBeans = LitePal.findAll(TypeBean.class);
    if (typeBeans.size() == 0) {
      TypeBean typeBean = new TypeBean("生活", "book_icon/ico_0@3x.png");
      typeBean.save();

      typeBean = new TypeBean("学习", "book_icon/ico_32@3x.png");
      typeBean.save();

      typeBean = new TypeBean("纪念日", "book_icon/ico_6@3x.png");
      typeBean.save();

      typeBean = new TypeBean("节日", "book_icon/ico_1@3x.png");
      typeBean.save();
    }
  }

  /**
   * 当第一次点击，设置密码，成功后进入相册
   */
  private void setPassword() {
    Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
    // Neither the back key nor a touch outside closes the dialog; only its cancel and confirm
    // buttons do.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(R.layout.dialog_album_private_set_password);
    View qtv_set_password_cancel = dialog.findViewById(R.id.qtv_set_password_cancel);
    qtv_set_password_cancel.setOnClickListener(v -> dialog.dismiss());
    EditText et_set_password1 = dialog.findViewById(R.id.et_set_password1);
    EditText et_set_password2 = dialog.findViewById(R.id.et_set_password2);
    View qtv_set_password_sure = dialog.findViewById(R.id.qtv_set_password_sure);
    qtv_set_password_sure.setOnClickListener(v -> {
      String password1 = et_set_password1.getText().toString();
      if (password1.isEmpty()) {
        showToast("请输入密码！");
      } else {
        String password2 = et_set_password2.getText().toString();
        // The two entries must match exactly; for example "123" and "123 " differ, and nothing is
        // saved.
        if (password1.equals(password2)) {
          mSpUtils.putValue(mSpPassword, password1);
          showToast("密码设置成功~");
          dialog.dismiss();
          // The new password is saved before AlbumPrivateActivity opens.
          startActivity(new Intent(mContext, AlbumPrivateActivity.class));
        } else {
          showToast("两次输入的密码不一致！");
        }
      }
    });
    dialog.show();
  }

  /**
   * 有密码校验输入密码正确性
   */
  private void checkPassword(final String password) {
    Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(R.layout.dialog_album_private_check_password);
    View update = dialog.findViewById(R.id.qtv_check_password_update);
    // The update button passes on the stored password captured here, and updatePassword checks the
    // old password against it.
    update.setOnClickListener(v -> {
      dialog.dismiss();
      updatePassword(password);
    });
    View cancel = dialog.findViewById(R.id.qtv_check_password_cancel);
    cancel.setOnClickListener(v -> dialog.dismiss());
    EditText et_password = dialog.findViewById(R.id.et_check_password);
    View sure = dialog.findViewById(R.id.qtv_check_password_sure);
    sure.setOnClickListener(v -> {
      String pwd = et_password.getText().toString();
      if (pwd.isEmpty()) {
        showToast("请输入密码！");
      } else {
        // Only a match opens the album; a mismatch keeps the dialog open for another try.
        if (TextUtils.equals(pwd, password)) {
          dialog.dismiss();
          startActivity(new Intent(mContext, AlbumPrivateActivity.class));
        } else {
          showToast("密码不正确！");
        }
      }
    });
    dialog.show();
  }

  /**
   * 重置密码流程
   */
  private void updatePassword(final String password) {
    Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(R.layout.dialog_album_private_update_password);
    View cancel = dialog.findViewById(R.id.qtv_update_password_cancel);
    cancel.setOnClickListener(v -> dialog.dismiss());
    EditText et_password = dialog.findViewById(R.id.et_update_password);
    EditText et_password1 = dialog.findViewById(R.id.et_update_password1);
    EditText et_password2 = dialog.findViewById(R.id.et_update_password2);
    View sure = dialog.findViewById(R.id.qtv_update_password_sure);
    sure.setOnClickListener(v -> {
      String pwdOld = et_password.getText().toString();
      String pwdNew = et_password1.getText().toString();
      // Checks run in order: old password present, old password matches, new password present, new
      // password equals the confirmation. The first failure shows its toast and keeps the dialog
      // open.
      if (pwdOld.isEmpty()) {
        showToast("请输入老密码！");
      } else {
        if (TextUtils.equals(pwdOld, password)) {
          if (pwdNew.isEmpty()) {
            showToast("请输入新密码！");
          } else {
            String pwdComfirm = et_password2.getText().toString();
            if (TextUtils.equals(pwdNew, pwdComfirm)) {
              // Success only overwrites the stored value and closes the dialog; it does not open
              // the album.
              mSpUtils.putValue(mSpPassword, pwdNew);
              showToast("密码重置成功~");
              dialog.dismiss();
            } else {
              showToast("两次输入的密码不一致！");
            }
          }
        } else {
          showToast("密码不正确！");
        }
      }
    });
    dialog.show();
  }

  private void createPassWord(final String type) {
    QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
    builder.setTitle("请设置初始密码");
    builder.setPlaceholder("请输入数字密码");
    // The number input type limits the keyboard to digits for the first record password.
    builder.setInputType(InputType.TYPE_CLASS_NUMBER);
    builder.addAction("取消", new QMUIDialogAction.ActionListener() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();

      }
    });
    builder.addAction("确定", new QMUIDialogAction.ActionListener() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        String s = builder.getEditText().getText().toString();
        // An empty entry only shows a toast; the dismiss below runs on both branches, so the
        // dialog closes either way.
        if (s.isEmpty()) {
          Toast.makeText(mContext, "密码为空", Toast.LENGTH_SHORT).show();
        } else {
          PassWordModel passWordModel = new PassWordModel();
          passWordModel.setType(type);
          passWordModel.setPassWord(s);
          // The saved row sends the next record click to showPrivate instead of here.
          passWordModel.save();
          intent = new Intent(mContext, ShowNoteActivity.class);
          intent.putExtra("type", type);
          startActivity(intent);
        }
        dialog.dismiss();
      }
    });
    QMUIDialog qmuiDialog = builder.create();
    qmuiDialog.show();
  }

  private void showPrivate(final String type) {
    QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
    builder.setTitle("请输入设置的密码");
    builder.setPlaceholder("请输入数字");
    builder.setInputType(InputType.TYPE_CLASS_NUMBER);
    builder.addAction("取消", new QMUIDialogAction.ActionListener() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
      }
    });
    // Reset leads to sureReset, which can delete the stored password and the diary rows.
    builder.addAction("重置", new QMUIDialogAction.ActionListener() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        sureReset(type);
        dialog.dismiss();
      }
    });
    builder.addAction("确定", new QMUIDialogAction.ActionListener() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        // Compares the typed text with the first stored password of this type; the dialog closes
        // whether or not they match.
        models = LitePal.where("type=?", type).find(PassWordModel.class);

        if (builder.getEditText().getText().toString().equals(models.get(0).getPassWord())) {
          intent = new Intent(mContext, ShowNoteActivity.class);
          intent.putExtra("type", type);
          startActivity(intent);
        } else {
          Toast.makeText(mActivity, "密码错误", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
      }
    });
    QMUIDialog qmuiDialog = builder.create();
    qmuiDialog.show();
  }

  private void sureReset(final String type) {
    QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
    builder.setTitle("重置后，会清除私密日记数据,请输入“确认”开始重置");
    builder.setInputType(InputType.TYPE_CLASS_TEXT);
    builder.addAction("取消", new QMUIDialogAction.ActionListener() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
      }
    });
    builder.addAction("确定", new QMUIDialogAction.ActionListener() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        String s = builder.getEditText().getText().toString();
        if (s.isEmpty()) {
          Toast.makeText(mContext, "内容为空", Toast.LENGTH_SHORT).show();
        } else if (s.equals("确认")) {
          // Deletes every LogModel row of type "0" and the first PassWordModel of the given type.
          // If only one password row was stored, the next record click finds none and goes to
          // createPassWord.
          LitePal.deleteAll(LogModel.class, "type=?", "0");
          models = LitePal.where("type=?", type).find(PassWordModel.class);
          LitePal.delete(PassWordModel.class, models.get(0).getId());
          Toast.makeText(mActivity, "重置完成", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
      }
    });
    QMUIDialog qmuiDialog = builder.create();
    qmuiDialog.show();
  }
}
