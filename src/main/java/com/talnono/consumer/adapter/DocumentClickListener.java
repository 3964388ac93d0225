/*
 * Carries one attached document's adapter, list position, holder and data. A click on its row
 * passes these, with the clicked view, to a static AttachDocumentAdapter handler picked by type.
 */
package com.talnono.consumer.adapter;

import android.view.View;

import com.talnono.consumer.model.GetDocumentData;

public final class DocumentClickListener implements View.OnClickListener {

    public final int type;
    public final AttachDocumentAdapter adapter;
    public final int position;
    public final AttachDocumentAdapter.ViewHolder holder;
    public final GetDocumentData data;

    // Type 0: AttachDocumentAdapter.onRootClick, otherwise AttachDocumentAdapter.onRemoveClick
    public DocumentClickListener(AttachDocumentAdapter adapter, int position,
                                 AttachDocumentAdapter.ViewHolder holder, GetDocumentData data, int type) {
        this.type = type;
        this.adapter = adapter;
        // position is fixed when the listener is built, so the handler gets the index the row had
        // then, even if rows have shifted since.
        this.position = position;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                AttachDocumentAdapter.onRootClick(adapter, position, holder, data, view);
                break;
            default:
                AttachDocumentAdapter.onRemoveClick(adapter, position, holder, data, view);
                break;
        }
    }
}
