/*
 * Wraps the views of the chat layout so callers reach btnSend, etChat, rvChat and tvChatEmpty
 * through fields instead of id lookups. inflate builds LayoutIds.fragment_chat and passes its root
 * to bind. bind resolves each child in a fixed order and either returns a full binding or throws
 * naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class ChatFragmentBinding implements ViewBinding{
  private final LinearLayout rootView;

  public final TextView btnSend;

  public final EditText etChat;

  public final RecyclerView rvChat;

  public final TextView tvChatEmpty;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; none of the four
   * view fields is ever null.
   */
  private ChatFragmentBinding(LinearLayout rootView, TextView btnSend, EditText etChat,
      RecyclerView rvChat, TextView tvChatEmpty) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etChat = etChat;
    this.rvChat = rvChat;
    this.tvChatEmpty = tvChatEmpty;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Order matters for the error: with et_chat and rv_chat both absent, the block exits at et_chat
   * and only that name is reported.
   */
  public static ChatFragmentBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = ViewIds.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = ViewIds.et_chat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = ViewIds.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_empty;
      TextView tvChatEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvChatEmpty == null) {
        break missingId;
      }

      return new ChatFragmentBinding((LinearLayout) rootView, btnSend, etChat, rvChat, tvChatEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChatFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, which is what
    // bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
