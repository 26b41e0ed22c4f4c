/*
 * Renders a contact avatar as a bitmap: a filled circle in the background colour with a short text
 * label centred on it. The constructor seeds every setting from theme attributes and dimension
 * resources, and the chained setters overwrite single settings. build() reads the settings when it
 * is called and creates fresh paints and a new square bitmap each time, so a setting changed
 * between two builds affects only the later one.
 */
package contacts;

import app.adapters.AppUtils;
import app.resources.AttrIds;
import app.resources.DimenIds;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * 联系人头像绘制构建器
 * 支持自定义头像大小、背景颜色、文字颜色和文字大小
 */
public final class AvatarDrawableBuilder {
    // 上下文
    private final Context context;
    
    // 配置属性
    private int avatarSize;        // 头像尺寸（像素）
    private int backgroundColor;   // 背景颜色
    private String label;          // 头像显示的文字
    private int textColor;         // 文字颜色
    private float textSize;        // 文字大小

    /**
     * 构造函数
     * @param context Android上下文
     */
    public AvatarDrawableBuilder(Context context) {
        // The label starts as a single space, so it is never null even if setLabel is never
        // called.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.label = " ";
        Resources.Theme theme = context.getTheme();

        // 设置默认背景色 (使用主题中定义的颜色)
        TypedValue typedValue = new TypedValue();
        // Only typedValue.resourceId is read, so the theme attribute must point to a colour
        // resource rather than hold a literal colour value.
        theme.resolveAttribute(AttrIds.avatarBackgroundColor, typedValue, true);
        this.backgroundColor = ContextCompat.getColor(context, typedValue.resourceId);

        // 设置默认文字颜色 (仍使用主题中定义的颜色)
        TypedValue typedValue2 = new TypedValue();
        theme.resolveAttribute(AttrIds.avatarTextColor, typedValue2, true);
        this.textColor = ContextCompat.getColor(context, typedValue2.resourceId);

        // 从尺寸资源读取默认字体大小和头像尺寸
        AppUtils.Companion companion = AppUtils.Companion;
        this.textSize = companion.getDimension(DimenIds.avatarTextSize);
        // The size is truncated to whole pixels for the bitmap, while textSize keeps its
        // fractional value.
        this.avatarSize = (int)companion.getDimension(DimenIds.avatarSize);
    }

    /**
     * 创建用于绘制背景圆的Paint对象
     * @return 配置好的Paint对象
     */
    private Paint createCirclePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);  // 抗锯齿
        paint.setColor(this.backgroundColor);
        return paint;
    }

    /**
     * 创建用于绘制文字的TextPaint对象
     * @return 配置好的TextPaint对象
     */
    private TextPaint createTextPaint() {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);  // 抗锯齿
        textPaint.setTextSize(this.textSize);
        textPaint.setColor(this.textColor);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        return textPaint;
    }

    /**
     * 设置头像尺寸（直径）
     * @param size 头像尺寸（像素）
     * @return 构建器实例，支持链式调用
     */
    public final AvatarDrawableBuilder setAvatarSize(int size) {
        // Sets both width and height of the square; a size of zero or below makes
        // Bitmap.createBitmap in build() throw.
        this.avatarSize = size;
        return this;
    }

    /**
     * 通过主题属性资源ID设置背景颜色
     * @param backgroundColorAttrResId 颜色属性资源ID
     * @return 构建器实例，支持链式调用
     */
    public final AvatarDrawableBuilder setBackgroundAttr(int backgroundColorAttrResId) {
        // Resolves the attribute the same way as the constructor does, so it too must reference a
        // colour resource.
        TypedValue tv = new TypedValue();
        Resources.Theme theme = this.context.getTheme();
        theme.resolveAttribute(backgroundColorAttrResId, tv, true);
        this.backgroundColor = ContextCompat.getColor(this.context, tv.resourceId);
        return this;
    }

    /**
     * 设置头像显示的文字标签
     * @param label 要显示的文字
     * @return 构建器实例，支持链式调用
     */
    public final AvatarDrawableBuilder setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        return this;
    }

    /**
     * 设置文字颜色
     * @param colorRes 颜色资源ID
     * @return 构建器实例，支持链式调用
     */
    public final AvatarDrawableBuilder setTextColor(int colorRes) {
        // Unlike setBackgroundAttr, this takes a colour resource id directly, not a theme
        // attribute.
        this.textColor = ContextCompat.getColor(this.context, colorRes);
        return this;
    }

    /**
     * 设置文字大小
     * @param size 文字大小（像素）
     * @return 构建器实例，支持链式调用
     */
    public final AvatarDrawableBuilder setTextSize(float size) {
        this.textSize = size;
        return this;
    }

    /**
     * 构建BitmapDrawable对象，包含背景圆和文字
     * @return 构建好的BitmapDrawable对象
     */
    public final BitmapDrawable build() {
        // 截取并获取显示文字
        String emblem = AppUtils.Companion.getInitials(this.label, 2);
        // 创建文字画笔
        Paint txtPaint = createTextPaint();
        // 创建背景圆画笔
        Paint circlePaint = createCirclePaint();

        // 创建头像位图
        Bitmap avatarBitmap = Bitmap.createBitmap(this.avatarSize, this.avatarSize, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(avatarBitmap, "createBitmap(avatarSize,… Bitmap.Config.ARGB_8888)");
        // Drawing on this canvas writes straight into avatarBitmap.
        Canvas canvas = new Canvas(avatarBitmap);

        // 创建边界矩形
        Rect rect = new Rect(0, 0, this.avatarSize, this.avatarSize);
        // textBounds starts as the full square, but right and bottom are then overwritten with the
        // text's width and height rather than coordinates.
        RectF textBounds = new RectF(rect);
        
        // 计算文字位置（居中）
        textBounds.right = txtPaint.measureText(emblem, 0, emblem.length());
        textBounds.bottom = txtPaint.descent() - txtPaint.ascent();
        // Left and top each move by half of the free space: for a 100-pixel avatar and text 40
        // wide and 30 tall, left becomes 30 and top becomes 35.
        textBounds.left += (rect.width() - textBounds.right) / 2.0f;
        textBounds.top += (rect.height() - textBounds.bottom) / 2.0f;

        // 绘制圆形背景
        float cx = this.avatarSize / 2;
        float cy = this.avatarSize / 2;
        float radius = Math.max(this.avatarSize, this.avatarSize) / 2;
        // The circle is drawn before the text so the label stays on top. drawText expects a
        // baseline, so the text call subtracts the negative ascent from top; an ascent of -24 with
        // top 35 puts the baseline at 59.
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // 绘制文字
        canvas.drawText(emblem, textBounds.left, textBounds.top - txtPaint.ascent(), txtPaint);

        // The drawable wraps the new bitmap with the context's resources, so its density follows
        // that context.
        return new BitmapDrawable(this.context.getResources(), avatarBitmap);
    }
}
