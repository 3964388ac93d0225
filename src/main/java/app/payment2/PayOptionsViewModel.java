/*
 * Holds the payment options handed over by init and serves lists built from them.
 * selectOption(pos) picks one option and loads its card details (sorted by display order), vault
 * settings and EMI list into fields. The card, EMI and UPI getters then read those fields, so init
 * must come first and selectOption before those getters. The list builders append a prompt entry
 * at the end.
 */
package app.payment2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenrovex.indiasdk.AvenueOrder;
import com.zenrovex.indiasdk.model.CCEmiData;
import com.zenrovex.indiasdk.model.CCEmiOptionsList;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.zenrovex.indiasdk.model.CCPayOptionsModel;
import com.zenrovex.indiasdk.model.CCTransModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PayOptionsViewModel extends ViewModel  {

    private ArrayList<CCPayOptionsModel> payOptionsModels;
    private CCMerchantSettings merchantSettings;
    private CCTransModel transModel;
    private AvenueOrder order;
    private Context context;
    private ArrayList<CCEmiOptionsList> emiOptionsList;
    private ArrayList<CCPayOptionDetail> payOptionDetails;
    private ArrayList<CCVaultSettingList> vaultSettingList;
    private HashMap optionMap;

    public void init(Context context, ArrayList<CCPayOptionsModel> payOptionsModels,
                     CCMerchantSettings merchantSettings, AvenueOrder order, CCTransModel transModel) {
        this.context = context;
        this.payOptionsModels = payOptionsModels;
        this.merchantSettings = merchantSettings;
        this.order = order;
        this.transModel = transModel;
    }

    /**
     * Gathers the vault settings of the credit and debit card options across all options, not just
     * the selected one.
     */
    public List<CCVaultSettingList> getVaultSettings(){
        ArrayList<CCVaultSettingList> vaultSettingLists=new ArrayList<>();
        for(CCPayOptionsModel model: getPayOptionsModels()){
            if(model.getPayOptType().equals("OPTCRDC")) {
                if(model.getVaultSettingList()!=null &&model.getVaultSettingList().size()>0)
                    vaultSettingLists.addAll(model.getVaultSettingList());
            }
            if(model.getPayOptType().equals("OPTDBCRD")) {
                if(model.getVaultSettingList()!=null &&model.getVaultSettingList().size()>0)
                    vaultSettingLists.addAll(model.getVaultSettingList());
            }
        }
        return vaultSettingLists;
    }

    public AvenueOrder getOrder() {
        return order;
    }

    /**
     * Returns unique gateway names in first-seen order, with "Select Bank" last; gateways A, B, A
     * give [A, B, Select Bank]. It needs selectOption to have set a non-null EMI list.
     */
    public ArrayList<String> getBankNames(){
        Set<String> set=new LinkedHashSet<>();
        ArrayList<String> list=new ArrayList<>();
        for(CCEmiOptionsList emiModel:getEmiOptionsList()){
            set.add(emiModel.getGtwName());
        }
        list.addAll(set);
        list.add("Select Bank");
        return list;
    }

    /**
     * Takes only the first data entry of each EMI option; an option with empty data would throw.
     */
    public ArrayList<CCEmiData> getEmiData(){
        ArrayList<CCEmiData> emiData=new ArrayList<>();
        for(CCEmiOptionsList emiOption:emiOptionsList){
            emiData.add((CCEmiData) emiOption.getData().get(0));
        }
        return emiData;
    }

    public ArrayList<CCEmiOptionsList> getEmiOptionsList(){
        return emiOptionsList;
    }

    public HashMap getOptionMap() {
        return optionMap;
    }

    public void setOptionMap(HashMap optionMap) {
        this.optionMap = optionMap;
    }

    public CCMerchantSettings getMerchantSettings(){
        return merchantSettings;
    }

    public ArrayList<CCPayOptionsModel> getPayOptionsModels(){
        return payOptionsModels;
    }

    public ArrayList<CCPayOptionDetail> getPayOptionDetails(){
        return payOptionDetails;
    }

    public CCTransModel getTransModel(){
        return transModel;
    }

    public ArrayList<CCVaultSettingList> getVaultSettingList(){
        return vaultSettingList;
    }

    /**
     * Concatenates each detail's UPI QR string with no separator.
     */
    public String getAccountUpiQrs(){
        String qrs="";
       for(CCPayOptionDetail account:getPayOptionDetails()){
           qrs+=account.getAccountUpiqr();
       }
       return qrs;
    }

   /**
    * Sorts the option's detail list in place. The vault list is replaced only when the option has
    * one, so an earlier option's list can remain. The EMI list is always replaced, possibly with
    * null.
    */
   public void selectOption(int pos){
        payOptionDetails=payOptionsModels.get(pos).getPayOptionDetails();
        if(payOptionDetails!=null)
            Collections.sort(payOptionDetails,cardDispOrderComparator);
        if(payOptionsModels.get(pos).getVaultSettingList()!=null)
            vaultSettingList=payOptionsModels.get(pos).getVaultSettingList();
        emiOptionsList=payOptionsModels.get(pos).getEmiOptionsList();
   }

    /**
     * Returns the card labels offered by the named bank, matched case-insensitively; only CRDC and
     * DBCRD codes are mapped, and "Select Card" is appended last.
     */
    public ArrayList<String> getCardTypes(String bankName){
        Set<String> set=new LinkedHashSet<>();
        ArrayList<String> list=new ArrayList<>();
        for(CCEmiData data : getEmiData()){
            if(data.getGtwName().equalsIgnoreCase(bankName)){
                if(data.getEmiCardType().equals("CRDC"))
                    set.add("Credit card");
                else if(data.getEmiCardType().equals("DBCRD"))
                    set.add("Debit card");
            }
        }

        list.addAll(set);
        list.add("Select Card");
        return list;
    }

    /**
     * Also clears each detail's selected flag; optionName is appended only when there is at least
     * one detail.
     */
    public ArrayList<String> getCardNames(String optionName){
        ArrayList<String> cardNames=new ArrayList<>();
        for(CCPayOptionDetail detail :getPayOptionDetails()){
            detail.setSelected(false);
            cardNames.add(detail.getCardName());
        }
        if(getPayOptionDetails().size()>0)
            cardNames.add(optionName);
        return cardNames;
    }

    private static Comparator<CCPayOptionDetail> cardDispOrderComparator = (cc1, cc2)-> compareDispOrder(cc1, cc2);
    /**
     * A missing or empty display order counts as 30; orders "2" and missing give 2 - 30 = -28, so
     * the first sorts ahead. A non-numeric value throws NumberFormatException.
     */
    private static int compareDispOrder(CCPayOptionDetail cc1, CCPayOptionDetail cc2) {
        int cardDispOrder1=30;
        int cardDispOrder2=30;
        if(cc1.getCardDispOrder()!=null && !cc1.getCardDispOrder().equalsIgnoreCase("")){
            cardDispOrder1=Integer.parseInt(cc1.getCardDispOrder());
        }
        if(cc2.getCardDispOrder()!=null && !cc2.getCardDispOrder().equalsIgnoreCase("")){
            cardDispOrder2=Integer.parseInt(cc2.getCardDispOrder());
        }
        return cardDispOrder1-cardDispOrder2;
    }

    /**
     * Clears the option flags and the card vault settings from getVaultSettings, not the
     * vaultSettingList field.
     */
    public void clearSelections(){
        for(CCPayOptionsModel model:getPayOptionsModels()){
            model.setSelected(false);
        }
        for(CCVaultSettingList setting:getVaultSettings()){
            setting.setSelected(false);
        }
    }
}
