package com.zenrovex.indiasdk.model;

import com.zenrovex.indiasdk.AvenueOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * The gateway's answer to getPaymentOptions: a status (0 ok, 1 nothing, 2 error with description),
 * the flat list of option entries (payOptions), the customer's saved cards and the banks' EMI
 * plans. The merchant settings and transaction model are set from the first call.
 * setPayOptionsModel groups the entries into the options the screens show.
 */
public class CCRootObject {

    private int status;
    private String description;
    private ArrayList<CCPayOptionDetail> payOptions = new ArrayList<>();
    private ArrayList<CCVaultSettingList> vaultSettingList = new ArrayList<>();
    private ArrayList<CCEmiOptionsList> emiOptionsList = new ArrayList<>();
    private transient CCMerchantSettings merchantSettings;
    private transient CCTransModel transModel;
    private transient ArrayList<CCPayOptionsModel> payOptionsModel = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public CCMerchantSettings getMerchantSettings() {
        return merchantSettings;
    }

    public void setMerchantSettings(CCMerchantSettings merchantSettings) {
        this.merchantSettings = merchantSettings;
    }

    public CCTransModel getTransModel() {
        return transModel;
    }

    public void setTransModel(CCTransModel transModel) {
        this.transModel = transModel;
    }

    public ArrayList<CCPayOptionsModel> getPayOptionsModel() {
        return payOptionsModel;
    }

    /**
     * One option per pay_opt_type, in display order (pay_opt_disp_order, then arrival), each with
     * its entries. Card options carry the saved cards of their type and EMI the plans. When the
     * order names a customer who has saved cards, "SAVED_CARDS" with all of them comes first.
     */
    public void setPayOptionsModel(AvenueOrder order) {
        ArrayList<CCPayOptionDetail> entries = new ArrayList<>(payOptions == null ? new ArrayList<>() : payOptions);
        Collections.sort(entries, CCPayOptionDetail.comparator1);
        LinkedHashMap<String, CCPayOptionsModel> byType = new LinkedHashMap<>();
        for (CCPayOptionDetail entry : entries) {
            CCPayOptionsModel model = byType.get(entry.getPayOptType());
            if (model == null) {
                model = new CCPayOptionsModel(entry.getPayOptType(), entry.getPayOptDesc());
                byType.put(entry.getPayOptType(), model);
            }
            model.getPayOptionDetails().add(entry);
        }
        ArrayList<CCVaultSettingList> cards = vaultSettingList == null ? new ArrayList<>() : vaultSettingList;
        for (CCPayOptionsModel model : byType.values()) {
            ArrayList<CCVaultSettingList> ofType = new ArrayList<>();
            for (CCVaultSettingList card : cards) {
                if (model.getPayOptType().equals(card.getCustomerPayOptType())) {
                    ofType.add(card);
                }
            }
            model.setVaultSettingList(ofType);
            if (model.getPayOptType().equals("OPTEMI")) {
                model.setEmiOptionsList(emiOptionsList);
            }
        }
        payOptionsModel = new ArrayList<>();
        String customer = order.getCustomerId();
        if (customer != null && !customer.trim().isEmpty() && !customer.equals("0") && !cards.isEmpty()) {
            CCPayOptionsModel saved = new CCPayOptionsModel("SAVED_CARDS", "Saved Cards");
            saved.setVaultSettingList(cards);
            payOptionsModel.add(saved);
        }
        payOptionsModel.addAll(byType.values());
    }
}
