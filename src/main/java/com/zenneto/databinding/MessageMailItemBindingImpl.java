/*
 * Binds a ThreadMessage, an isFromMe flag and two int modes, typeView and typeMessage, to a mail
 * row that includes header, date and separator bindings. Each setter stores its value, ORs its own
 * bit into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, calls
 * only the ThreadMessage getters whose inputs changed, and writes the fail image, text, hour and
 * gravity. It then runs the three child bindings.
 */
package com.zenneto.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.adopteunmec.androidit.R;
import com.zenneto.data.thread.messages.ThreadMessage;
import com.zenneto.helper.BindingHelperKt;

public class MessageMailItemBindingImpl extends MessageMailItemBinding  {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		// Nine view slots: the root at slot 0 includes the header, date and separator layouts into
		// slots 6, 7 and 8, and every other bound view is found by its tag.
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		sIncludes.setIncludes(0, new String[] {"message_header_bloc", "message_date_bloc", "message_separator_bloc"}, new int[] {6, 7, 8}, new int[] {R.layout.message_header_bloc, R.layout.message_date_bloc, R.layout.message_separator_bloc});
		sViewsWithIds = null;
	}

	/**
	 * All bits are set at first, and the constructor's invalidateAll then replaces them with 0x80.
	 */
	public long mDirtyFlags = -1L;

	public final ConstraintLayout mboundView0;
	public final LinearLayout mboundView2;

	public MessageMailItemBindingImpl (DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public MessageMailItemBindingImpl (DataBindingComponent bindingComponent, View root, Object[] views) {
		// Slot 4 is the fail image, 5 the hour, 3 the mail text, 1 the container and 2 the row
		// kept as mboundView2; the 3 local fields match the three ids handled in onFieldChange.
		super(bindingComponent, root, 3, (ImageView) views[4], (MessageDateBlocBinding) views[7], (MessageHeaderBlocBinding) views[6], (TextView) views[5], (TextView) views[3], (LinearLayout) views[1], (MessageSeparatorBlocBinding) views[8]);
		this.fail.setTag(null);
		mboundView0 = (ConstraintLayout) views[0];
		mboundView0.setTag(null);
		mboundView2 = (LinearLayout) views[2];
		mboundView2.setTag(null);
		// Links each child so that its changes come back through onFieldChange.
		setContainedBinding(this.messageDate);
		setContainedBinding(this.messageHeader);
		this.messageHour.setTag(null);
		this.messageMail.setTag(null);
		this.messageMailContainer.setTag(null);
		setContainedBinding(this.messageSeparator);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll () {
		// Assignment drops any pending bits, and 0x80 alone passes every mask in executeBindings,
		// so all values are reread.
		synchronized(this) {
				mDirtyFlags = 0x80L;
		}
		messageHeader.invalidateAll();
		messageDate.invalidateAll();
		messageSeparator.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (messageHeader.hasPendingBindings()) {
			return true;
		}
		if (messageDate.hasPendingBindings()) {
			return true;
		}
		if (messageSeparator.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setTypeView(int TypeView) {
		this.mTypeView = TypeView;
		// Bit 0x8 falls only in the 0x98 mask, so a new typeView redoes the draft, font and color
		// and nothing else.
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	@Override
	public void setThreadMessage(ThreadMessage ThreadMessage) {
		this.mThreadMessage = ThreadMessage;
		// Bit 0x10 lies in every mask in executeBindings, since each read goes through
		// threadMessage.
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}

	@Override
	public void setIsFromMe(Boolean IsFromMe) {
		this.mIsFromMe = IsFromMe;
		// Bit 0x20 reaches only the 0xb0 mask, so a new isFromMe redoes just the gravity.
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	public void setTypeMessage(int TypeMessage) {
		this.mTypeMessage = TypeMessage;
		// Bit 0x40 reaches only 0xd0, so a new typeMessage redoes just the message text.
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(27);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Ids 0, 1 and 2 are the separator, header and date; any other id returns false, which
		// requests no rebind.
		switch (localFieldId) {
			case 0 :
				return onChangeMessageSeparator((MessageSeparatorBlocBinding) object, fieldId);
			case 1 :
				return onChangeMessageHeader((MessageHeaderBlocBinding) object, fieldId);
			case 2 :
				return onChangeMessageDate((MessageDateBlocBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeMessageSeparator(MessageSeparatorBlocBinding MessageSeparator, int fieldId) {
		// Only fieldId 0 marks bit 0x1. No mask in executeBindings covers the low three bits, so
		// the child is refreshed only by executeBindingsOn.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMessageHeader(MessageHeaderBlocBinding MessageHeader, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMessageDate(MessageDateBlocBinding MessageDate, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Copying and clearing under the lock means a setter that runs during the pass leaves its
		// bit for the next pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int typeView = mTypeView;
		ThreadMessage threadMessage = mThreadMessage;
		Boolean isFromMe = mIsFromMe;
		int typeMessage = mTypeMessage;

		boolean threadMessageIsDraftTypeViewJavaLangObjectObject = false;
		Typeface threadMessageGetContentFontTypeViewJavaLangObjectObject = null;
		int threadMessageGetContentColorTypeViewJavaLangObjectObject = 0;
		String threadMessageGetMessageHourStringJavaLangObjectObject = null;
		boolean isFromMeSafeUnbox = false;
		int threadMessageGetGravityIsFromMeSafeUnboxJavaLangObjectObject = 0;
		String threadMessageGetContentStringTypeMessageJavaLangObjectObject = null;

		if ((dirtyFlags & 0xf8L) != 0) {

			// 0x98 is typeView, threadMessage or invalidate all; for example, dirty 0x8 gives 0x8
			// & 0x98 = 0x8, so these three reads run.
			if ((dirtyFlags & 0x98L) != 0) {

					// With a null threadMessage the locals keep their defaults: fail gets false,
					// the typeface null and the text color 0.
					if (threadMessage != null) {
						// read threadMessage.isDraft(typeView)
						threadMessageIsDraftTypeViewJavaLangObjectObject = threadMessage.isDraft(typeView);
						// read threadMessage.getContentFont(typeView)
						threadMessageGetContentFontTypeViewJavaLangObjectObject = threadMessage.getContentFont(typeView);
						// read threadMessage.getContentColor(typeView)
						threadMessageGetContentColorTypeViewJavaLangObjectObject = threadMessage.getContentColor(typeView);
					}
			}
			if ((dirtyFlags & 0x90L) != 0) {

						if (threadMessage != null) {
							// read threadMessage.getMessageHourString()
							threadMessageGetMessageHourStringJavaLangObjectObject = threadMessage.getMessageHourString();
						}
			}
		}
		// 0xb0 is isFromMe, threadMessage or invalidate all, and safeUnbox turns a null isFromMe
		// into false before getGravity is called.
		if ((dirtyFlags & 0xb0L) != 0) {

					// read isFromMe.safeUnbox()
					isFromMeSafeUnbox = ViewDataBinding.safeUnbox(isFromMe);

					if (threadMessage != null) {
						// read threadMessage.getGravity(isFromMe.safeUnbox())
						threadMessageGetGravityIsFromMeSafeUnboxJavaLangObjectObject = threadMessage.getGravity(isFromMeSafeUnbox);
					}
		}
		if ((dirtyFlags & 0xd0L) != 0) {

					if (threadMessage != null) {
						// read threadMessage.getContentString(typeMessage)
						threadMessageGetContentStringTypeMessageJavaLangObjectObject = threadMessage.getContentString(typeMessage);
					}
		}
		if ((dirtyFlags & 0x98L) != 0) {

			BindingHelperKt.setVisibility(this.fail, threadMessageIsDraftTypeViewJavaLangObjectObject);
			BindingHelperKt.setTypeface(this.messageMail, threadMessageGetContentFontTypeViewJavaLangObjectObject);
			this.messageMail.setTextColor(threadMessageGetContentColorTypeViewJavaLangObjectObject);
		}
		if ((dirtyFlags & 0xb0L) != 0) {

			// The same gravity goes to the row, the text and the container, and it stays 0 when
			// threadMessage is null.
			this.mboundView2.setGravity(threadMessageGetGravityIsFromMeSafeUnboxJavaLangObjectObject);
			this.messageMail.setGravity(threadMessageGetGravityIsFromMeSafeUnboxJavaLangObjectObject);
			this.messageMailContainer.setGravity(threadMessageGetGravityIsFromMeSafeUnboxJavaLangObjectObject);
		}
		if ((dirtyFlags & 0x90L) != 0) {

			TextViewBindingAdapter.setText(this.messageHour, threadMessageGetMessageHourStringJavaLangObjectObject);
		}
		if ((dirtyFlags & 0xd0L) != 0) {

			TextViewBindingAdapter.setText(this.messageMail, threadMessageGetContentStringTypeMessageJavaLangObjectObject);
		}
		// Children run on every pass, even when no parent bits were set, and each decides from its
		// own flags what to redo.
		executeBindingsOn(messageHeader);
		executeBindingsOn(messageDate);
		executeBindingsOn(messageSeparator);
	}
	/* flag mapping
        flag 0 (0x1L): messageSeparator
        flag 1 (0x2L): messageHeader
        flag 2 (0x4L): messageDate
        flag 3 (0x8L): typeView
        flag 4 (0x10L): threadMessage
        flag 5 (0x20L): isFromMe
        flag 6 (0x40L): typeMessage
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
