/*
 * Each click goes through a video ad before it takes effect. The click stores an action code in
 * clickPos and calls showVideoAd, and fragmentAdClose later runs that action on the UI thread and
 * resets the code. Starting creates a TimeDownCount that drives tomatoView, plus a Timer that
 * posts a message every second to a Handler. Stopping, from the confirm dialog, the finish dialog
 * or onStop, cancels both and restores the idle label and minutes:00. showEditTextDialog changes
 * minutes and redraws the idle display.
 */
package com.draviren.diary.lten.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.activity.SettingActivity;
import com.draviren.diary.lten.ad.AdFragment;
import com.draviren.diary.lten.view.TimeDownCount;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Focus countdown of minutes (25 unless changed) shown in tomatoView. The button text doubles as
 * the running state.
 */
public class Tab4Frament extends AdFragment {
    @BindView(R.id.tomatoView)
    TextView tomatoView;
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.cancel)
    Button btnCancel;

    private TimeDownCount timeDownCount;
    private TimerTask task ;
    private boolean isTomato = false;
    private Handler handler;
    private Timer timer;

    private final static long PUNISHMENT_TIME = 16*1000;//惩罚时间
    /**
     * Pending action for the next ad close: -1 means none, 1 means the start/stop button, 10 means
     * opening settings.
     */
    private int clickPos = -1;
    /**
     * Countdown length in minutes; it is read when a countdown starts and when the display is
     * reset.
     */
    private int minutes = 25;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void init() {
        topBar.setTitle("番茄钟");
        tomatoView.setText(String.valueOf(minutes)+":00");
        topBar.addLeftImageButton(R.mipmap.ic_mine, R.id.top_bar_right_image).setOnClickListener(v->{
            clickPos = 10;
            showVideoAd();
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPos = 1;
                showVideoAd();
            }
        });

    }

    @Override
    protected void fragmentAdClose() {
        super.fragmentAdClose();

        // Posting to the top bar's queue runs the pending action on the main thread after the ad
        // close callback returns.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // Ads shown without setting clickPos, as from showEditTextDialog, fall through
                // here and only reset the code.
                if(clickPos != -1){
                    switch (clickPos){
                        case 1:
                            // The 放弃 label means a countdown is running, so the button asks before
                            // stopping. Any other label starts a new countdown.
                            if(btnCancel.getText().toString().equals("放弃")){
                                new QMUIDialog.MessageDialogBuilder(getContext())
                                        .setTitle("提示")
                                        .setMessage("结束关注吗?")
                                        .addAction("结束", new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                stopClick();
                                                dialog.dismiss();
                                            }
                                        })
                                        .addAction("继续计时", new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }else {
                                startClock();
                            }
                            break;
                        case 10:
                            startActivity(new Intent(getContext(), SettingActivity.class));
                            break;
                    }
                }
                // Resetting clears the pending action, so a later ad close does not repeat it.
                clickPos = -1;
            }
        });
    }

    /**
     * The null checks let onStop call this before any countdown has started. The timer is dropped,
     * while timeDownCount is only cancelled and kept.
     */
    private void stopClick(){
        if(timeDownCount !=null){
            timeDownCount.cancel();
        }
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        // The display is rebuilt from the current minutes, so a value set in the edit dialog
        // survives a reset.
        tomatoView.setText(String.valueOf(minutes)+":00");
        btnCancel.setText("开始关注");
    }

    private void startClock() {
        // Setting the running label first makes a later button press take the stop branch.
        btnCancel.setText("放弃");
        timer = new Timer();
        // Duration in ms with a 1 s tick. For example, minutes=25 gives 25*60*1000 = 1,500,000. This
        // is int arithmetic, so more than 35791 minutes overflows.
        timeDownCount = new TimeDownCount(minutes * 60 * 1000, 1000) {
            @Override
            public void onFinish() {

                // The dialog cannot be cancelled by back or an outside tap, so only 确认 closes it,
                // and that also resets the clock via stopClick.
                new QMUIDialog.MessageDialogBuilder(getContext())
                        .setTitle("提示")
                        .setMessage("恭喜您，专注成功")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addAction("确认", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                stopClick();
                            }
                        })
                        .show();
            }
        };
        // The no-argument Handler binds to the calling thread's Looper, here the main thread.
        // handleMessage only defers to the base class, so the timer's messages cause no visible
        // change.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // Runs on the Timer's own background thread and only enqueues a what=1 message for the
        // handler.
        task = new TimerTask() {
            @Override
            public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);   //要用hander.sendMessage才能和handleMessage关联起来
            }
        };
        timeDownCount.setClockShow(tomatoView);
        timeDownCount.start();

        // First run comes 2000 ms after start, then every 1000 ms, until stopClick cancels the
        // timer.
        timer.schedule(task, 2000, 1000);



    }

    private void showEditTextDialog(){
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getContext());
        builder.setTitle("请设置时间");
        builder.setPlaceholder("输入时长(分钟)");
        // Plain text input allows non-digits to be typed, which is why the 确定 handler catches
        // NumberFormatException.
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
                // Empty input keeps minutes and closes the dialog. Non-numeric input keeps minutes and
                // returns before dismiss, so the dialog stays open. parseInt also accepts zero and
                // negative values.
                String str = builder.getEditText().getText().toString();
                if (!TextUtils.isEmpty(str)){
                    try {
                        minutes = Integer.parseInt(str);
                        tomatoView.setText(String.valueOf(minutes)+":00");
                        Log.d("TAG", "onClick: "+minutes);
                        // clickPos is -1 here, so closing this ad triggers no further action.
                        showVideoAd();
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                        Toast.makeText(getContext(), "请输入数字", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else {
                    Toast.makeText(getContext(), "请输入数字", Toast.LENGTH_SHORT).show();

                }

                dialog.dismiss();
            }
        });
        // Built only when the dialog is shown, so each call gets a fresh, empty input.
        QMUIDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Leaving the screen stops the countdown and timer and resets the display to minutes:00.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopClick();
    }
}
