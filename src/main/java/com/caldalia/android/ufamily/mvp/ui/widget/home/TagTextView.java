/*
 * Lays out text as a sequence of single-line TextViews inside a FlowLayout, breaking lines itself
 * by measured character widths. It caps the line count at maxLines with an optional ellipsis and
 * can append a clickable tag view after the text. XML attributes set the colours, pixel sizes,
 * maxLines and showEllipsis once in the constructor. setText and setTagText store the new value
 * and call reset, which clears the children and flags a pending measure. The next onMeasure reads
 * the available width and runs layoutLines once to rebuild the children.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalia.android.ufamily.R;

import java.util.ArrayList;
import java.util.List;

public class TagTextView extends RelativeLayout {


    private int maxLines = 100;
    private boolean showEllipsis = true;
    private FlowLayout flowLayout;
    private boolean hasTag = false;
    private String tagText;
    private OnTagClickListener onTagClickListener;
    private TextView tagView;
    private String text = "";
    private int maxWidth;
    /**
     * Guards layoutLines so it runs only on the first measure after reset, since rerunning it on
     * each measure pass would add duplicate children.
     */
    private boolean measurePending = true;
    private TextView textView;
    private Context context;
    private int tagTextColor;
    private int textColor;
    private float textSize;
    private float tagTextSize;


    public TagTextView(Context context) {
        this(context, null);


    }

    public TagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagTextView);
        // The default text colour is whatever a plain TextView uses under this context's theme.
        int defaultColor = new TextView(context).getCurrentTextColor();
        textColor = typedArray.getInt(R.styleable.TagTextView_textColor, defaultColor);
        tagTextColor = typedArray.getInt(R.styleable.TagTextView_tagTextColor, defaultColor);
        // getDimension returns pixels and the sizes are applied with COMPLEX_UNIT_PX, so the
        // default 12 means 12 px, not 12 sp.
        textSize = typedArray.getDimension(R.styleable.TagTextView_textSize, 12);
        tagTextSize = typedArray.getDimension(R.styleable.TagTextView_tagTextSize, 12);
        maxLines = typedArray.getInt(R.styleable.TagTextView_maxLines, maxLines);
        showEllipsis = typedArray.getBoolean(R.styleable.TagTextView_showEllipsis, true);
        typedArray.recycle();
        initViews();

    }


    private void initViews() {

        flowLayout = new FlowLayout(context);
        addView(flowLayout);

        // This TextView is never added to the layout; measureCharWidth uses it to measure single
        // characters at textSize.
        textView = createTextView(this.textSize);

        tagView = new TextView(context);
        tagView.setTextColor(tagTextColor);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);


    }

    private TextView createTextView(float textSize) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return textView;
    }

    /**
     * Adds the tag after the text lines; with no tag set it adds nothing.
     */
    private void addTagView() {
        if (this.hasTag) {
            tagView.setText(this.tagText);
            tagView.setOnClickListener(view -> onTagClicked(view));
            flowLayout.addView(tagView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (measurePending) {
            measurePending = false;
            // The width available for text is the measure spec size minus the horizontal padding.
            maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            layoutLines();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Walks the text one character at a time, tracking the current line's width and the last index
     * where a break is allowed, and emits a line substring whenever the next character would
     * overflow. Empty text adds nothing, not even the tag.
     */
    private void layoutLines() {

        int maxLineWidth = maxWidth;
        List<String> splitRst = new ArrayList<>();
        float currentWidth = 0;
        int lastSpaceIndex = 0;
        int currentLine = 0;
        int lastLineIndex = 0;

        for (int i = 0; i < text.length(); i++) {
            float temp = measureCharWidth(textView, text.charAt(i));
            // Estimates the characters per line, leaving room for the tag, by using the current
            // character's width for every character. At 300 px, 10 px per character and a
            // 4-character tag, w is 260 and maxSize is 26.
            float w = hasTag ? (maxWidth - (temp) * tagText.length()) : maxWidth;
            int maxSize = (int) (w / temp);

            if (temp + currentWidth > maxLineWidth) {
                // When the overflowing character is a letter with more text after it, the line is
                // cut after the last break point instead, so an English word is not split.
                if (text.length() - 1 >= i + 1 && isAsciiLetter(text.charAt(i)) && lastSpaceIndex >= lastLineIndex) {
                    if (text.length() != lastSpaceIndex) {
                        currentLine++;
                        splitRst.add(text.substring(lastLineIndex, lastSpaceIndex + 1));
                        lastLineIndex = lastSpaceIndex + 1;
                        currentWidth = 0;
                    }
                    // 不拆开单词，从上一个断点之后继续排
                    i = lastSpaceIndex;
                    // After continue, the loop's increment resumes at lastSpaceIndex + 1,
                    // measuring again the characters already counted.
                    continue;

                } else if (text.length() != i) {
                    // Otherwise the line ends before this character, which starts the next line
                    // with its own width.
                    currentWidth = temp;
                    currentLine++;
                    splitRst.add(text.substring(lastLineIndex, i));
                    lastLineIndex = i;
                }
            } else {
                currentWidth += temp;

                if (text.charAt(i) == ' ') {
                    lastSpaceIndex = i;
                }

                // Any non-letter, such as punctuation or CJK characters, is also a break point.
                if (!isAsciiLetter(text.charAt(i))) {
                    lastSpaceIndex = i;
                }

                // A run of more than 26 letters since the last break point gets a forced break
                // point, so a very long word can still wrap.
                if (lastSpaceIndex + 26 < i) {
                    lastSpaceIndex = i;
                }

            }

            // On the last character, the remaining text becomes the final line, and all lines are
            // added as TextViews followed by the tag.
            if (currentLine <= maxLines && text.length() - 1 == i) {
                splitRst.add(text.substring(lastLineIndex, i + 1));
                for (int j = 0; j < splitRst.size(); j++) {
                    TextView tx = new TextView(context);
                    tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    tx.setTextColor(textColor);
                    tx.setText(splitRst.get(j));
                    flowLayout.addView(tx);
                }
                addTagView();
                return;
            } else if (currentLine == maxLines - 1) {
                // On the last allowed line, the text is cut once it reaches four fifths of maxSize
                // past the line start, leaving space for the ellipsis and tag. With maxSize 26
                // that is (26 / 5) * 4 = 20, so characters lastLineIndex through lastLineIndex +
                // 20 are kept.
                if ((maxSize / 5) * 4 + lastLineIndex == i) {
                    splitRst.add(text.substring(lastLineIndex, i + 1));
                    if (showEllipsis) {
                        splitRst.add("...");
                    }

                    for (int j = 0; j < splitRst.size(); j++) {
                        TextView tx = new TextView(context);
                        tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        tx.setText(splitRst.get(j));
                        tx.setTextColor(textColor);
                        flowLayout.addView(tx);
                    }
                    addTagView();
                    return;
                }
            }

        }
    }

    /**
     * measure(0, 0) passes UNSPECIFIED for both dimensions, so the result is the view's natural
     * width for that single character.
     */
    private float measureCharWidth(TextView textView, char charAt) {
        textView.setText(String.valueOf(charAt));
        textView.measure(0, 0);
        return textView.getMeasuredWidth();
    }

    /**
     * True only for A–Z (65–90) and a–z (97–122).
     */
    private boolean isAsciiLetter(char c) {
        return 65 <= c && c <= 90 || 97 <= c && c <= 122;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    private void onTagClicked(View view) {
        if (this.onTagClickListener != null) {
            onTagClickListener.onClick(view);
        }
    }

    /**
     * Empty or null tag text is ignored, and once a tag is set this method cannot remove it.
     */
    public void setTagText(String tagText) {
        if (!TextUtils.isEmpty(tagText)) {
            this.hasTag = true;
            this.tagText = tagText;
            reset();
        }
    }

    private void reset() {
        measurePending = true;
        flowLayout.removeAllViews();
        requestLayout();
        invalidate();
    }


    /**
     * Null is ignored; any other string, including an empty one, replaces the text and triggers a
     * relayout.
     */
    public void setText(String str) {
        if (str != null) {
            this.text = str;
            reset();
        }
    }

    public interface OnTagClickListener {
        void onClick(View v);
    }

}
