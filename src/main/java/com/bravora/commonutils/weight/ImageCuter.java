/*
 * Covers the view with a translucent dark mask and cuts a circular hole in it, whose centre
 * follows drag gestures and whose size follows pinch gestures. The hole is a square of side
 * maxDiameter*scale centred on the offset; resetRect derives that rectangle and the centre, and
 * gestures and setters call it before invalidating. Drawing goes to an offscreen bitmap that is
 * created once the view has a size, and a CLEAR paint erases the hole so content behind the view
 * shows through. A listener is told of drags, scale changes and double taps, and a pinch blocks
 * dragging until the last finger lifts.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.nordatra.base.utils.view.DisplayUtil;

public class ImageCuter extends View implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener {
    private int mBackgroundColor = Color.parseColor("#7F000000");
    private int mBorderColor = Color.parseColor("#FF36C4B5");
    private Paint mPaint;
    private Paint mCenterPaint;
    private Paint mBorderPaint;
    private float mOffsetX;
    private float mOffsetY;
    private float mScale = 1.0f;
    /**
     * Pinch sensitivity: the scale changes by mFactor/mMaxDiameter per pixel of change in finger
     * span.
     */
    private float mFactor = 3.0f;
    private ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;
    /**
     * Set when a pinch begins; while it is true, drags are ignored and pinch steps change the
     * scale.
     */
    private boolean mIsDoublePointer = false;
    /**
     * Set by a down event that completes a double tap, so scale steps are ignored until the next
     * down clears it.
     */
    private boolean mCatchDoubleTab = false;
    private float mCenterX;
    private float mCenterY;
    private Bitmap mBackBitmap;
    private Canvas mBackCanvas;
    private float mMinOffsetX;
    private float mMinOffsetY;
    private float mMaxOffsetX;
    private float mMaxOffsetY;
    private float mMaxDiameter;
    private float mBorderWidth;
    private float mCenterRadius;
    private RectF mRectF;
    private RectF mBorderRectF;
    private RectF mCenterRectF;
    private OnTouchEventListener mTouchListener;
    /**
     * Time of the previous ACTION_DOWN in ms; it is reset to 0 after a double tap so that a third
     * tap starts a new pair.
     */
    private long mLastDown;
    private float mRectLeft;
    private float mRectTop;
    private float mRectRight;
    private float mReBottom;
    private boolean mDrawCenter = true;

    public interface OnTouchEventListener{
        void onScroll(float centerX,float centerY);
        void onScale(float scale,boolean onTouch);
        void onDoubleTab();
    }

    public ImageCuter(Context context) {
        super(context);
        init(context,null);
    }

    public ImageCuter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ImageCuter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs){
        mBorderWidth = DisplayUtil.dp2px(context,1);
        mCenterRadius = DisplayUtil.dp2px(context,3);

        mScaleGestureDetector = new ScaleGestureDetector(context,this);
        mGestureDetector = new GestureDetector(context,this);

        mRectF = new RectF();
        mBorderRectF = new RectF();
        mCenterRectF = new RectF();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // CLEAR turns every pixel it draws fully transparent in the offscreen bitmap, which is how
        // the hole is cut through the mask.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);

        mCenterPaint = new Paint();
        mCenterPaint.setAntiAlias(true);
        mCenterPaint.setColor(mBorderColor);
        mCenterPaint.setStyle(Paint.Style.FILL);
        // The bitmap needs the view's size, which is known only after layout, so its creation is
        // posted.
        initBitmap();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Retries creating the bitmap if the view had no size on earlier attempts or if clearBack
        // released it.
        if(mBackBitmap==null)
            initBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mBackCanvas==null){
            canvas.drawColor(Color.parseColor("#00FFFFFF"));
            return;
        }
        if(getVisibility()==View.INVISIBLE)
            return;
        // The order matters: the mask is refilled, the hole is erased from it and the border is
        // drawn on top, and only then is the finished bitmap copied to the screen canvas.
        drawBackground();
        drawRoundRect();
        drawBorder(mBackCanvas);
        canvas.drawBitmap(mBackBitmap,0,0,null);
    }

    private void drawBackground(){
        // Clearing first stops the previous hole from showing through the translucent fill, which
        // would otherwise blend over the last frame.
        mBackBitmap.eraseColor(Color.TRANSPARENT);
        mBackCanvas.drawColor(mBackgroundColor);
    }

    private void drawRoundRect(){
        //清除选区，露出底层画面
        mRectF.set(mRectLeft, mRectTop, mRectRight, mReBottom);
        // Corner radii of half the width and half the height turn the rectangle into an ellipse,
        // and since resetRect keeps it square it is a circle.
        mBackCanvas.drawRoundRect(mRectF,(mRectF.right-mRectF.left)/2,(mRectF.bottom-mRectF.top)/2,mPaint);

        if(mDrawCenter){
            //绘制中心点
            float d = (mRectF.right-mRectF.left)-mCenterRadius*2;
            d /= 2;
            mCenterRectF.set(mRectF.left+d,mRectF.top+d,mRectF.left+d+mCenterRadius*2,mRectF.top+d+mCenterRadius*2);
            mBackCanvas.drawRoundRect(mCenterRectF,mCenterRadius,mCenterRadius,mCenterPaint);
        }

    }

    private void drawBorder(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps the whole stroke
        // inside the hole's bounds.
        mBorderRectF.set(mRectLeft + mBorderWidth / 2, mRectTop + mBorderWidth / 2, mRectRight - mBorderWidth / 2, mReBottom - mBorderWidth / 2);
        canvas.drawRoundRect(mBorderRectF,(mBorderRectF.right-mBorderRectF.left)/2,(mBorderRectF.bottom-mBorderRectF.top)/2,mBorderPaint);
    }

    /**
     * True when a circle of diameter mMaxDiameter*scale around the offset stays within ±half the
     * maximum offsets on both axes, e.g. max X 400, offset 100 and radius 80 give 180 ≤ 200.
     */
    private boolean checkScale(float scale){
        float r = mMaxDiameter*scale/2;
        if(mOffsetX+r>mMaxOffsetX/2)
            return false;
        if(mOffsetX-r<-mMaxOffsetX/2)
            return false;
        if(mOffsetY+r>mMaxOffsetY/2)
            return false;
        if(mOffsetY-r<-mMaxOffsetY/2)
            return false;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!isEnabled())
            return false;

        // ACTION_UP comes only when the last finger lifts (or ACTION_CANCEL when the gesture is
        // taken away), so drags stay blocked until then after a pinch.
        if(event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL)
            mIsDoublePointer = false;
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            mCatchDoubleTab = false;
            //两次按下间隔不超过500ms视为双击
            if(System.currentTimeMillis()-mLastDown<=500&&mTouchListener!=null){
                // Returning false for this ACTION_DOWN means the rest of the gesture is not
                // delivered to this view and neither detector sees it; clearing mLastDown keeps a
                // third tap from counting as another double tap.
                mTouchListener.onDoubleTab();
                mLastDown = 0;
                mCatchDoubleTab = true;
                mIsDoublePointer = false;
                return false;
            }
            mLastDown = System.currentTimeMillis();
        }
        // Both detectors get every other event, and the method returns true so that later events
        // of the gesture keep arriving whatever the callbacks return.
        mScaleGestureDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if(!mIsDoublePointer){
            // distanceX/Y are the previous position minus the current one, so subtracting them
            // moves the hole with the finger: a 10 px drag to the right gives distanceX = -10 and
            // adds 10 to the offset.
            mOffsetX -= distanceX;
            mOffsetY -= distanceY;
            // Clamping comes before resetRect, so the rectangle and the centre reported to the
            // listener stay within the configured offset range.
            limitOffset();
            resetRect();
            invalidate();
            if(mTouchListener!=null)
                mTouchListener.onScroll(mCenterX,mCenterY);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if(mIsDoublePointer&&!mCatchDoubleTab) {
            float factor = detector.getCurrentSpan();
            // Both branches add (current span - previous span) * mFactor / mMaxDiameter; a
            // diameter of 300 and a span growing by 20 px raise the scale by 20*3/300 = 0.2.
            if (factor > detector.getPreviousSpan())
                mScale += (factor - detector.getPreviousSpan()) * mFactor / mMaxDiameter;
            else
                mScale -= (detector.getPreviousSpan() - factor) * mFactor / mMaxDiameter;
            onScale(true);
            return true;
        }
        // A false return leaves the detector's previous span unchanged, so movement keeps adding
        // up until a step is handled.
        return false;
    }
    /**
     * Clamps the scale to 0.1..1 before notifying, so the listener and resetRect both see the
     * clamped value; onTouch tells the listener whether the change came from a pinch or from
     * setScale.
     */
    private void onScale(boolean onTouch){
        if(mScale>1)
            mScale = 1.0f;
        if(mScale<0.1)
            mScale = 0.1f;
        if(mTouchListener!=null)
            mTouchListener.onScale(mScale,onTouch);
        resetRect();
        invalidate();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Blocks dragging from the first pinch step until ACTION_UP or ACTION_CANCEL clears the
        // flag.
        mIsDoublePointer = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    private void initBitmap(){
        post(new Runnable() {
            @Override
            public void run() {
                // If the view still has no size, nothing is created and onDraw shows nothing until
                // setVisibility posts another attempt.
                if(getWidth()!=0&&getHeight()!=0) {
                    mBackBitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
                    mBackCanvas = new Canvas(mBackBitmap);
                    resetRect();
                    invalidate();
                }
            }
        });
    }

    public void setMaxDiameter(float mMaxDiameter) {
        this.mMaxDiameter = mMaxDiameter;
        resetRect();
        invalidate();
    }

    /**
     * The minimum and maximum offsets are applied only by limitOffset during drags; setOffsetX and
     * setOffsetY are not clamped.
     */
    public void setMinOffsetX(float mMinOffsetX) {
        this.mMinOffsetX = mMinOffsetX;
    }

    public void setMinOffsetY(float mMinOffsetY) {
        this.mMinOffsetY = mMinOffsetY;
    }

    public void setOffsetX(float mOffsetX) {
        this.mOffsetX = mOffsetX;
        resetRect();
        invalidate();
    }

    public void setOffsetY(float mOffsetY) {
        this.mOffsetY = mOffsetY;
        resetRect();
        invalidate();
    }

    public void setScale(float mScale) {
        this.mScale = mScale;
        onScale(false);
        invalidate();
    }

    /**
     * The centre is overwritten from the offset on the next resetRect.
     */
    public void setCenterX(float mCenterX) {
        this.mCenterX = mCenterX;
    }

    public void setCenterY(float mCenterY) {
        this.mCenterY = mCenterY;
    }

    public void setTouchListener(OnTouchEventListener mTouchListener) {
        this.mTouchListener = mTouchListener;
    }

    public void setMaxOffsetX(float mMaxOffsetX) {
        this.mMaxOffsetX = mMaxOffsetX;
        resetRect();
        invalidate();
    }

    public void setMaxOffsetY(float mMaxOffsetY) {
        this.mMaxOffsetY = mMaxOffsetY;
        resetRect();
        invalidate();
    }

    public void clearBack(){
        // After recycling, onDraw shows nothing until setVisibility rebuilds the bitmap.
        if(mBackBitmap!=null){
            mBackBitmap.recycle();
            mBackBitmap = null;
            mBackCanvas = null;
        }
    }

    /**
     * The maximum is checked last, so it wins when a minimum above it is configured.
     */
    private void limitOffset(){
        if(mOffsetX<mMinOffsetX)
            mOffsetX = mMinOffsetX;
        if(mOffsetY<mMinOffsetY)
            mOffsetY = mMinOffsetY;
        if(mOffsetX>mMaxOffsetX)
            mOffsetX = mMaxOffsetX;
        if(mOffsetY>mMaxOffsetY)
            mOffsetY = mMaxOffsetY;

    }

    /**
     * Gives a square of side mMaxDiameter*mScale centred on the offset, so the centre always
     * equals the offset; a diameter of 200, scale 0.5 and offset (150,100) give r = 50, rect
     * (100,50)-(200,150) and centre (150,100).
     */
    private void resetRect(){
        float r = mMaxDiameter*mScale/2;
        mRectLeft = mOffsetX-r;
        mRectRight = mOffsetX+r;
        mRectTop = mOffsetY-r;
        mReBottom = mOffsetY+r;
        mCenterX = mRectLeft + r;
        mCenterY = mRectTop + r;
    }

    public float getCenterX() {
        return mCenterX;
    }

    public float getCenterY() {
        return mCenterY;
    }

    public float getMaxDiameter() {
        return mMaxDiameter;
    }

    public float getMaxOffsetX() {
        return mMaxOffsetX;
    }

    public float getMaxOffsetY() {
        return mMaxOffsetY;
    }

    public float getMinOffsetX() {
        return mMinOffsetX;
    }

    public float getMinOffsetY() {
        return mMinOffsetY;
    }

    public float getOffsetX() {
        return mOffsetX;
    }

    public float getOffsetY() {
        return mOffsetY;
    }

    public float getScale() {
        return mScale;
    }

    public void setDrawCenter(boolean drawCenter) {
        this.mDrawCenter = drawCenter;
    }
}
