/*
 * A full-screen circle reveal: the view draws one filled circle in the skin colour, and an integer
 * animator grows its radius until the circle covers every screen corner. setRadius must run before
 * setXY, because setXY reads fatherRadius for the centre offset and builds the animator from the
 * current myRadius. Any startShowAni before setXY meets a null animator. The overloads then either
 * just expand, open an activity when the expansion ends, or finish the current activity partway
 * through.
 */
package views.skinView;

import activity.MainActivity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.meldatro.R;

import event.LogoffCancelEvent;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import utils.ActivityNavigator;
import utils.CommonUtils;

public class SkinCircleBigView extends View {

    private Paint showPaint = new Paint();


    //小圆半径
    private int myRadius;
    //最大圆半径(即初始化圆半径)
    private int fatherRadius;

    //小圆X坐标
    private int x;

    private int y;

    private int maxRadius;

    private ValueAnimator animator_big;

    public SkinCircleBigView(Context context) {
        this(context,null);
    }

    public SkinCircleBigView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SkinCircleBigView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        showPaint.setAntiAlias(true);
        showPaint.setStyle(Paint.Style.FILL);
        showPaint.setColor(CommonUtils.getSkinColor(context, R.color.V3));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre sits fatherRadius below y, so y marks the top edge of the starting circle
        // rather than its centre.
        canvas.drawCircle(x,y+fatherRadius,myRadius,showPaint);
    }

    public void setCircleR(int r){
        this.myRadius = r;

        // postInvalidate queues a redraw from any thread, unlike invalidate.
        postInvalidate();
    }

    public void setColorBg(int bgColor){
        showPaint.setColor(bgColor);
    }


    /**
     * fatherRadius keeps the starting size as a fixed centre offset, while myRadius is the value
     * that later grows.
     */
    public void setRadius(int r){
        this.myRadius = r;
        this.fatherRadius = r;
    }

    public void setXY(int x,int y){
        this.x = x;
        this.y = y;


        // Element 0 is used as the screen width and element 1 as the height.
        int[] screenSize = ScreenUtils.getScreenSize(getContext());

        // Distances from the centre (x, y+fatherRadius) to the four screen corners. For example,
        // on a 1080x1920 screen with the centre at (540, 960), each is about 1101, and adding
        // 1080/6 = 180 gives a target radius of 1281.
        int with0 = (int) Math.sqrt(x*x+(y+fatherRadius)*(y+fatherRadius));
        int with1 = (int) Math.sqrt(x*x+(screenSize[1] - (y+fatherRadius))*(screenSize[1] - (y+fatherRadius)));
        int with2 = (int) Math.sqrt((screenSize[0]-x)*(screenSize[0]-x)+(y+fatherRadius)*(y+fatherRadius));
        int with3 = (int) Math.sqrt((screenSize[0]-x)*(screenSize[0]-x)+(screenSize[1] - (y+fatherRadius))*(screenSize[1] - (y+fatherRadius)));

        maxRadius = Math.max(with0,with1);
        with2 = Math.max(with2,with3);

        maxRadius = Math.max(maxRadius,with2);

        maxRadius = maxRadius+screenSize[0]/6;

        //最大半径为圆心到屏幕四角的最远距离再加屏幕宽度的1/6
        animator_big = ValueAnimator.ofInt(myRadius,maxRadius);
        animator_big.setDuration(600);
        // Each animation frame stores the new radius and schedules a redraw, so onDraw picks up
        // the growing circle.
        animator_big.addUpdateListener(animation -> {
            Integer rr = (Integer) animation.getAnimatedValue();
            myRadius = rr;

            postInvalidate();
        });

        invalidate();
    }


    public void startShowAni(){
        // The guard stops a second call from restarting an expansion that is already running.
        if(!animator_big.isRunning()) {

            animator_big.start();

        }
    }

    public void startShowAni(Activity activity, Class<?> cls, Bundle bundle, int ignore){
        if(!animator_big.isRunning()){

            animator_big.start();
            // The listener is attached right after start. That still works because the end
            // callback fires later, on a following frame.
            animator_big.addListener(new Animator.AnimatorListener(){

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Removing the listener first means a later run of the same animator does not
                    // repeat the navigation.
                    animator.removeListener(this);
                    Intent intent = new Intent(activity, cls);
                    // The bundle's extras are copied into the launching intent.
                    intent.putExtras(bundle);
                    activity.startActivity(new Intent(intent));

                    activity.overridePendingTransition(R.anim.z, R.anim.A);

                    // LogoffCancelEvent is posted only when ignore is 1. Other values skip the
                    // event but still navigate.
                    if (ignore == 1 ){
                        EventBus.getDefault().post(new LogoffCancelEvent(ignore));
                    }

                    // The call passes MainActivity as the activity to keep.
                    ActivityNavigator.finishAllExcept(MainActivity.class);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    public void startShowAni(Activity activity, int ignore){
        if(!animator_big.isRunning()){

            animator_big.start();

            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, normally the UI thread.
            Handler handler = new Handler();
            // The 450 ms delay is shorter than the 600 ms animation, so the activity returns
            // RESULT_OK and finishes before the circle is fully grown.
            handler.postDelayed(() -> {
                if (ignore == 1 ){
                    EventBus.getDefault().post(new LogoffCancelEvent(ignore));
                }

                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }, 450);


            animator_big.addListener(new Animator.AnimatorListener(){

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    public void startShowAni(Activity activity, Class<?> cls){
        if(!animator_big.isRunning()){

            animator_big.start();
            animator_big.addListener(new Animator.AnimatorListener(){

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animator.removeListener(this);
                    // Unlike the bundle overload, no extras are passed and no event is posted.
                    activity.startActivity(new Intent(activity, cls));
                    activity.finish();
                    // The call runs after finish and passes R.anim.z and R.anim.A as the
                    // transition animations.
                    activity.overridePendingTransition(R.anim.z, R.anim.A);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }
}
