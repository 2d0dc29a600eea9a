/*
 * Connects GameStartActivity's four view fields to views in a layout, and clears them again, for
 * ButterKnife. The one-argument constructor searches the activity's window decor view, while the
 * other constructor accepts any root view. unbind sets every field and the target reference to
 * null, and it throws if it is called a second time.
 */
package com.ixdelin.spc_world.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

import me.grantland.widget.AutofitTextView;

public class GameStartActivity_ViewBinding implements Unbinder {
  private GameStartActivity target;

  public GameStartActivity_ViewBinding(GameStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameStartActivity_ViewBinding(GameStartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field in its message, when the id is missing
    // or the view has a different type.
    target.autofitTextViewGameName = Utils.findRequiredViewAsType(source, R.id.af_gameName, "field 'autofitTextViewGameName'", AutofitTextView.class);
    target.imageViewGameBanner = Utils.findRequiredViewAsType(source, R.id.img_gameBanner, "field 'imageViewGameBanner'", ImageView.class);
    target.textViewGameTime = Utils.findRequiredViewAsType(source, R.id.txt_gameTime, "field 'textViewGameTime'", TextView.class);
    target.imageViewPlayGame = Utils.findRequiredViewAsType(source, R.id.img_gamePlay, "field 'imageViewPlayGame'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameStartActivity target = this.target;
    // The target is cleared on the first unbind, so this check is what blocks a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autofitTextViewGameName = null;
    target.imageViewGameBanner = null;
    target.textViewGameTime = null;
    target.imageViewPlayGame = null;
  }
}
