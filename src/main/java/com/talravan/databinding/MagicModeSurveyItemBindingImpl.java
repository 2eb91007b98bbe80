/*
 * Fills one survey row from two variables: the question text, the other user's answer text, and
 * the check image's visibility, which depends on whether that answer matches the user's own. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings then reads both
 * values once and updates only the views whose inputs changed. Nothing observable is watched, so
 * only the setters trigger updates.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MagicModeSurveyItemBindingImpl extends MagicModeSurveyItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All four views carry binding tags, so no extra views need lookup by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MagicModeSurveyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public MagicModeSurveyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.answerText.setTag(null);
        this.check.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the force-all flag; it lies inside both masks 0x7 and 0x6, so the first
                // pass sets every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDistantUserAnswer(@Nullable com.talravan.data.survey.Answer DistantUserAnswer) {
        this.mDistantUserAnswer = DistantUserAnswer;
        synchronized(this) {
            // Answer flag 0x1 is inside 0x7 but not 0x6, so a new answer resets the answer text
            // and the check but not the question text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setQuestion(@Nullable com.talravan.data.survey.Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Question flag 0x2 is inside both masks, so all three views rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 and 15 are the variable ids for the answer and the question; any other id returns
        // false and stores nothing.
        if (5 == variableId) {
            setDistantUserAnswer((com.talravan.data.survey.Answer) variable);
        }
        else if (15 == variableId) {
            setQuestion((com.talravan.data.survey.Question) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.data.survey.Answer distantUserAnswer = mDistantUserAnswer;
        java.lang.String questionText = null;
        com.talravan.data.survey.Question question = mQuestion;
        boolean questionIsDistantAnswerIsTheSameAsMeDistantUserAnswer = false;
        java.lang.String questionDistantAnswerText = null;


        if ((dirtyFlags & 0x7L) != 0) {


                // Question text depends on the question alone, so it is skipped when only the
                // answer changed. Example: setDistantUserAnswer alone leaves dirtyFlags at 0x1,
                // and 0x1 & 0x6 = 0.
                if ((dirtyFlags & 0x6L) != 0) {

                    if (question != null) {
                        // read question.text
                        questionText = question.getText();
                    }
                }

                // Both values depend on the question and the answer, so they are computed on any
                // change. With a null question the text stays null and the flag stays false. The
                // answer passed to the question may itself be null.
                if (question != null) {
                    // read question.isDistantAnswerIsTheSameAsMe(distantUserAnswer)
                    questionIsDistantAnswerIsTheSameAsMeDistantUserAnswer = question.isDistantAnswerIsTheSameAsMe(distantUserAnswer);
                    // read question.getDistantAnswerText(distantUserAnswer)
                    questionDistantAnswerText = question.getDistantAnswerText(distantUserAnswer);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, questionDistantAnswerText);
            // The boolean from the answer comparison is passed to the helper, which sets the check
            // image's visibility from it.
            com.talravan.helper.BindingHelperKt.setVisibility(this.check, questionIsDistantAnswerIsTheSameAsMeDistantUserAnswer);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, questionText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): distantUserAnswer
        flag 1 (0x2L): question
        flag 2 (0x4L): null
    flag mapping end*/
}
