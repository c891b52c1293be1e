/*
 * Draws a translucent red freehand stroke over detected text boxes and turns the boxes the stroke
 * passes through into a selection. Boxes arrive through the static onReDraw listener, which
 * replaces points and the vertical offset addH and clears the selection. onDraw outlines every
 * box, then redraws the selected ones with detectPaint. Each touch is hit-tested by contains,
 * which adds any box holding the touch point to selectedIndexes and sends the joined descriptions
 * to FragmentDetect.onGetText. On release the stroke goes into the cache bitmap, and the text in
 * the static textTran goes to FragmentDetect.onGetTran.
 */
package com.aldator.camera.translator.controller.canvas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.aldator.camera.translator.R;
import com.aldator.camera.translator.controller.listener.OnGetTran;
import com.aldator.camera.translator.controller.listener.OnReDraw;
import com.aldator.camera.translator.model.Point;
import com.aldator.camera.translator.view.fragment.main.FragmentDetect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomCanvas extends View {

    /**
     * Backing bitmap for cacheCanvas. It is created in onSizeChanged, so it stays null until the
     * view has been laid out.
     */
    public Bitmap cacheBitmap = null;
    /**
     * Static, so it points at the listener of the last instance built with the two-argument
     * constructor; the other constructors leave it unchanged.
     */
    public static OnReDraw onReDraw;

    public ArrayList<Path> drawnPaths = new ArrayList<>();
    public ArrayList<Path> undonePaths = new ArrayList<>();
    public List<Point> points = new ArrayList<>();
    /**
     * Indexes into points. contains keeps them free of duplicates and sorted ascending, which
     * fixes the order of the joined text.
     */
    public List<Integer> selectedIndexes = new ArrayList<>();

    /**
     * Vertical offset added to every box y coordinate, both in hit-testing and in drawing.
     */
    public int addH;
    public float lastX;
    public float lastY;

    public Paint notDetectPaint, detectPaint;
    public Paint strokePaint;
    public Canvas cacheCanvas;
    /**
     * Static, so the text is shared by all instances. contains sets it only when
     * FragmentDetect.onGetText is non-null, and ACTION_DOWN empties it.
     */
    public static String textTran;

    public Path currentPath;

    public CustomCanvas(Context context) {
        super(context);
        initPaints();
        currentPath = new Path();
    }

    public CustomCanvas(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        currentPath =new Path();

        // Replaces the boxes wholesale and clears the selection first, since the old indexes would
        // point into the previous list.
        onReDraw = new OnReDraw() {
            @Override
            public void reDraw(List<Point> listPoint, int h) {
                selectedIndexes.clear();
                points.clear();
                points.addAll(listPoint);
                addH = h;
                invalidate();
            }
        };
    }

    public CustomCanvas(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        currentPath =new Path();
    }

    public final void initPaints() {
        setFocusable(true);
        setFocusableInTouchMode(true);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.RED);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // A 50 px round-capped stroke with alpha 100 of 255 covers the text and leaves it readable
        // underneath.
        strokePaint.setStrokeWidth(50);
        strokePaint.setAlpha(100); // làm mờ bút vẽ

        notDetectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        notDetectPaint.setColor(getResources().getColor(R.color.colornotdetect));
        notDetectPaint.setStrokeWidth(4);

        detectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        detectPaint.setColor(getResources().getColor(R.color.colordetect));
        detectPaint.setStrokeWidth(8);
    }

    public final void startPath(float x, float y) {
        // Starting a new stroke discards the redo history.
        undonePaths.clear();
        currentPath.reset();
        currentPath.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    public void contains(android.graphics.Point inPoint) {
        // Each box is padded by 4 px on every side and shifted down by addH, the same way drawBox
        // draws it, so a hit matches the outline the user sees.
        for (int index = 0; index < points.size(); ++index) {
            //khởi tạo biến booleam để xác định inPoint có này thuộc bên trong hay không
            boolean inside = false;

            //khởi tạo mảng polygon với giá trị tọa độ ô chữ nhật vẽ click bên trong
            final android.graphics.Point[] polyPoints = {
                    new android.graphics.Point(
                            points.get(index).getBoundingPoly().getVertices().get(0).getX() - 4,
                            points.get(index).getBoundingPoly().getVertices().get(0).getY() + addH - 4 ),

                    new android.graphics.Point(
                            points.get(index).getBoundingPoly().getVertices().get(1).getX() + 4,
                            points.get(index).getBoundingPoly().getVertices().get(1).getY() + addH - 4),

                    new android.graphics.Point(
                            points.get(index).getBoundingPoly().getVertices().get(2).getX() + 4,
                            points.get(index).getBoundingPoly().getVertices().get(2).getY() + addH + 4),

                    new android.graphics.Point(
                            points.get(index).getBoundingPoly().getVertices().get(3).getX() - 4,
                            points.get(index).getBoundingPoly().getVertices().get(3).getY() + addH + 4),
            };
            int i, j;
            // Even-odd ray casting: each polygon edge that crosses the horizontal line through the
            // point to its right flips inside. All values are ints, so the crossing x is
            // truncated. The division cannot hit zero, because an edge with equal y values fails
            // the first test and short-circuits.
            for (i = 0, j = polyPoints.length - 1; i < polyPoints.length; j = i++) {
                if ((polyPoints[i].y > inPoint.y) != (polyPoints[j].y > inPoint.y) && (inPoint.x < (polyPoints[j].x - polyPoints[i].x) * (inPoint.y - polyPoints[i].y) / (polyPoints[j].y - polyPoints[i].y) + polyPoints[i].x)) {
                    inside = !inside;
                }
            }
            //nếu giá trị trả về bằng true thì tọa độ vẽ clicks nằm bên trong hình chữ nhật vẽ
            if (inside) {
                boolean alreadySelected = false;
                // A box touched again during the same drag must not be added twice.
                for (int k = 0; k < selectedIndexes.size(); k++) {
                    if (selectedIndexes.get(k).equals(index)) {
                        alreadySelected = true;
                    }
                }
                if (!alreadySelected) {
                    selectedIndexes.add( index);
                }
            }
        }
        // Sorting makes the text follow the order of points, not the order of touch. For example,
        // touching box 2 and then box 0 gives [0, 2], which yields " desc0 desc2".
        Collections.sort(selectedIndexes);

        if (FragmentDetect.onGetText != null) {
            String s = "";
            for (int i = 0; i < selectedIndexes.size(); i++) {
                // Each description is prefixed with a space, so the result starts with a leading
                // space.
                s = s + " " + points.get(selectedIndexes.get(i)).getDescription();
            }
            textTran = s;
            FragmentDetect.onGetText.getText(s);
        }
    }

    public final void addSmoothPoint(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Moves under 4 px on both axes are ignored. From (10,10) to (16,12), dx is 6, so a quad
        // curve is added with control (10,10) and end (13,11), and (16,12) becomes the last point.
        if (dx >= 4 || dy >= 4) {
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    public final void finishStroke() {
        // Closes the curve at the last accepted point. cacheCanvas must already exist, which means
        // onSizeChanged has to run before the first touch ends.
        currentPath.lineTo(lastX, lastY);
        cacheCanvas.drawPath(currentPath, strokePaint);
    }

    public void onClickUndo() {
        if (drawnPaths.size() > 0) {
            // Moves the newest path to undonePaths. The selection is cleared even when there is
            // nothing to undo.
            undonePaths.add(drawnPaths.remove(drawnPaths.size() - 1));
            invalidate();
        }
        selectedIndexes.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : this.drawnPaths) {
            canvas.drawPath( path, strokePaint);
        }
        canvas.drawPath( currentPath, strokePaint);

        // Each box is first outlined with the thin notDetectPaint.
        if (points.size() != 0 && points != null)
            for (int i = 0; i < points.size(); i++) {
                drawBox(canvas, i, notDetectPaint);
            }

        // Selected boxes are drawn last with the thicker detectPaint, so their outline covers the
        // thin one.
        if (selectedIndexes.size() != 0 && selectedIndexes != null && points.size() != 0 && points != null)
            for (int i = 0; i < selectedIndexes.size(); i++) {
                drawBox(canvas, selectedIndexes.get(i), detectPaint);
            }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero width or height, so this relies on a non-empty view
        // size.
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Hit-testing runs before the switch for every action, so dragging across several boxes
        // selects each one the finger crosses.
        contains(new android.graphics.Point((int) x, (int) y));

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch clears the previous text and selection before the new stroke begins.
                textTran = "";
                onClickUndo();
                startPath(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                addSmoothPoint(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                finishStroke();
                invalidate();
                OnGetTran onGetTran = FragmentDetect.onGetTran;
                if (onGetTran != null) {
                    // The text gathered by contains during the drag is handed over only once the
                    // finger lifts.
                    onGetTran.getTrans(textTran);
                }
                break;
        }
        return true;
    }

    //hàm vẽ hình chữ nhật
    public final void drawBox(Canvas canvas, int index, Paint paint) {
        // The padding assumes vertices ordered top-left, top-right, bottom-right, bottom-left, and
        // each box needs at least four. For example, vertex 0 at (100,50) with addH 20 becomes
        // (96,66).
        int x1 = points.get(index).getBoundingPoly().getVertices().get(0).getX() - 4;
        int y1 = points.get(index).getBoundingPoly().getVertices().get(0).getY() + addH - 4;

        int x2 = points.get(index).getBoundingPoly().getVertices().get(1).getX() + 4;
        int y2 = points.get(index).getBoundingPoly().getVertices().get(1).getY() + addH - 4;

        int x3 = points.get(index).getBoundingPoly().getVertices().get(2).getX() + 4;
        int y3 = points.get(index).getBoundingPoly().getVertices().get(2).getY() + addH + 4;

        int x4 = points.get(index).getBoundingPoly().getVertices().get(3).getX() - 4;
        int y4 = points.get(index).getBoundingPoly().getVertices().get(3).getY() + addH + 4;

        canvas.drawLine(x1, y1, x2, y2, paint);
        canvas.drawLine(x2, y2, x3, y3, paint);
        canvas.drawLine(x3, y3, x4, y4, paint);
        canvas.drawLine(x4, y4, x1, y1, paint);
    }
}
