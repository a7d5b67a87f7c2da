/*
 * Loads the suggestion categories. When the reply succeeds and its JSON has a data array, the
 * array is parsed into TypeInfo items, and a new TypeSuggestAdapter is set on typeGrid. A parse
 * error rewrites the result as a failure with code 0 and message "解析参数失败", but nothing is shown to
 * the user.
 */
package com.fenrozo.tab.fragment;

import com.fenrozo.tab.adapter.TypeSuggestAdapter;
import com.fenrozo.tab.http.HttpResult;
import com.fenrozo.tab.entry.TypeInfo;
import com.fenrozo.tab.http.ResultCallback;
import com.fenrozo.tab.util.JsonUtil;
import com.sdcl.util.Logger;

import java.util.ArrayList;

class SuggestTypeCallback implements ResultCallback {
    final SuggestFragment suggestFragment;

    SuggestTypeCallback(SuggestFragment suggestFragment) {
        this.suggestFragment = suggestFragment;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.result) {
            String hosJson=result.data.toString();
            Logger.debug(""+result.data.toString());
            if( JsonUtil.hasArrayData(result.data.toString(), "data")){
                try{
                    ArrayList<TypeInfo> list= JsonUtil.parseList(result.data.toString(), TypeInfo.class, "data","config");
                    // From here result.data holds the list, so the closing log prints the list. If
                    // parseList throws, result.data keeps the JSON.
                    result.data=list;

                    if (list!=null) {
                        Logger.info("" + list.toString());
                        suggestFragment.typeAdapter=new TypeSuggestAdapter(suggestFragment.getActivity(),list);
                        suggestFragment.typeGrid.setAdapter(suggestFragment.typeAdapter);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    result.code=0;
                    result.message="解析参数失败";
                    result.result=false;
                }
                Logger.info("" + result.data.toString());
            }
        }
    }
}
