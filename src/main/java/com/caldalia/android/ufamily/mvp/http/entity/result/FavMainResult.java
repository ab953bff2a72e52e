/*
 * Holds two parts of one response: a ShopListResp of ShopHotResult entries under hotList, and a
 * plain list of ShopFirstTypeResult under typeList. It can be built empty and filled by setters,
 * or filled at once by the two-argument constructor.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;
import com.caldalia.android.ufamily.mvp.http.entity.base.ShopListResp;

import java.util.List;

public class FavMainResult extends BaseBean {

    //        "hotList":{
    //            "records":[
    //                {
    //                    "img":"string",
    //                        "price":14,
    //                        "promotionPrice":39,
    //                        "saleNum":45
    //                }
    //            ]
    //        },
    //        "typeList":[
    //            {
    //                "id":29,
    //                    "typeName":"string"
    //            }
    //        ]

    private ShopListResp<ShopHotResult> hotList;
    private List<ShopFirstTypeResult> typeList;

    public ShopListResp<ShopHotResult> getHotList() {
        return hotList;
    }

    public List<ShopFirstTypeResult> getTypeList() {
        return typeList;
    }

    public void setHotList(ShopListResp<ShopHotResult> hotList) {
        this.hotList = hotList;
    }

    public void setTypeList(List<ShopFirstTypeResult> typeList) {
        this.typeList = typeList;
    }

    /**
     * Stores both references as given, without copying either; either argument can be null.
     */
    public FavMainResult(ShopListResp<ShopHotResult> hotList, List<ShopFirstTypeResult> typeList) {
        this.hotList = hotList;
        this.typeList = typeList;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public FavMainResult() {

    }
}
