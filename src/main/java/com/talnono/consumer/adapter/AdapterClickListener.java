/*
 * Routes a row click to one of two static adapter handlers, chosen by which constructor built the
 * listener. Each constructor stores its adapter, holder, model and position in the shared fields,
 * and onClick casts them back to the parameter types that handler expects.
 */
package com.talnono.consumer.adapter;

import android.view.View;

import com.talnono.consumer.model.ModelImageUpload;
import com.talnono.consumer.model.Model_Vehicle_UnAuth;

public final class AdapterClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object owner;
    public final Object model;
    public final int position;

    // Type 0: AdapterVehicleList.onVerifyClick
    public AdapterClickListener(AdapterVehicleList adapter, Model_Vehicle_UnAuth model, int position,
                                AdapterVehicleList.MyViewHolder holder) {
        this.type = 0;
        this.target = holder;
        this.owner = adapter;
        this.model = model;
        this.position = position;
    }

    // Type 1: AttachImageAdapter.onRootClick
    public AdapterClickListener(AttachImageAdapter adapter, int position, AttachImageAdapter.ViewHolder holder,
                                ModelImageUpload item) {
        this.type = 1;
        // For type 1 the adapter goes in target and the holder in owner, the reverse of type 0.
        // The casts in onClick rely on this pairing.
        this.target = adapter;
        this.position = position;
        this.owner = holder;
        this.model = item;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                AdapterVehicleList.onVerifyClick((AdapterVehicleList.MyViewHolder) target,
                        (AdapterVehicleList) owner, (Model_Vehicle_UnAuth) model, position, view);
                break;
            // Only the two constructors set type, and fields are final, so this branch runs just
            // for type 1.
            default:
                AttachImageAdapter.onRootClick((AttachImageAdapter) target, position,
                        (AttachImageAdapter.ViewHolder) owner, (ModelImageUpload) model, view);
                break;
        }
    }
}
