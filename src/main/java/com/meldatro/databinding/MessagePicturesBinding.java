/*
 * Holds typed, final references to the views of one message-style layout: many text views, several
 * relative layouts, a pictures layout and the binding of an included layout. The static methods
 * inflate the layout or bind an existing tree of it. All of them pass the same layout id to the
 * base class's bind or inflateInternal. The constructor receives every view once, and the fields
 * never change afterwards.
 */
package com.meldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

import views.imagewatcher.MessagePicturesLayout;

public abstract class MessagePicturesBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView hintText;

  /**
   * The included layout is exposed as its own binding, so its views are reached through this
   * object rather than as direct fields.
   */
  @NonNull
  public final BackStatusBinding includedItem;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  /**
   * A custom layout from the imagewatcher package, held by its own type so callers can use its
   * methods without a cast.
   */
  @NonNull
  public final MessagePicturesLayout picturesLayout;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  /**
   * Parameters follow a fixed order that differs from the field order; for example contentText
   * comes second but is declared fifth. Most parameters are text views of the same type, so a
   * subclass that passes them in the wrong order compiles and still wires the wrong text to a
   * field.
   */
  protected MessagePicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, TextView contentText, RelativeLayout avatarLayout, TextView countText,
      TextView dateText, TextView extraText, RelativeLayout bottomLayout, TextView hintText,
      BackStatusBinding includedItem, RelativeLayout cardLayout,
      MessagePicturesLayout picturesLayout, TextView linkText, RelativeLayout footerLayout,
      TextView nameText, TextView noteText, TextView replyText, TextView statusText,
      TextView tagText, TextView timeText) {
    // The local field count passes to the base class unchanged; this class observes nothing
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.avatarLayout = avatarLayout;
    this.bottomLayout = bottomLayout;
    this.cardLayout = cardLayout;
    this.contentText = contentText;
    this.countText = countText;
    this.dateText = dateText;
    this.extraText = extraText;
    this.footerLayout = footerLayout;
    this.hintText = hintText;
    this.includedItem = includedItem;
    this.linkText = linkText;
    this.nameText = nameText;
    this.noteText = noteText;
    this.picturesLayout = picturesLayout;
    this.replyText = replyText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.timeText = timeText;
  }

  public static MessagePicturesBinding bind(@NonNull View root) {
    // Uses the default component from DataBindingUtil, null when none was registered.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessagePicturesBinding bindWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast depends on this layout id resolving to this binding type; a tree from another
    // layout does not yield it.
    return (MessagePicturesBinding) bind(bindingComponent, root, R.layout.p);
  }

  @NonNull
  public static MessagePicturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container; the
    // three-argument overload supplies one.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessagePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root and root must not be null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessagePicturesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MessagePicturesBinding)inflateInternal(inflater, R.layout.p,
                  null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MessagePicturesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MessagePicturesBinding)inflateInternal(inflater, R.layout.p, root, attachToRoot, bindingComponent);
  }
}
