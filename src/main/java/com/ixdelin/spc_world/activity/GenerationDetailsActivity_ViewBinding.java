/*
 * Connects GenerationDetailsActivity's single RecyclerView field to the layout, and clears it
 * again, for ButterKnife. The one-argument constructor searches the activity's window decor view.
 * unbind sets the field and the target to null and throws IllegalStateException if it is called a
 * second time.
 */
package com.ixdelin.spc_world.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.spc_world.R;

public class GenerationDetailsActivity_ViewBinding implements Unbinder {
  private GenerationDetailsActivity target;

  public GenerationDetailsActivity_ViewBinding(GenerationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GenerationDetailsActivity_ViewBinding(GenerationDetailsActivity target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not a RecyclerView.
    target.recyclerViewGenerationDetails = Utils.findRequiredViewAsType(source, R.id.rv_generationDetails, "field 'recyclerViewGenerationDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenerationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGenerationDetails = null;
  }
}
