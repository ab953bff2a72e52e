package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

/**
 * A store of the store list: name, address, logo and the services it offers.
 */
public class StoreListResult extends BaseBean {
    private String storeName;
    private String address;
    private String storeLogoImg;
    private List<StoreSortResponse> storeSortResponseList;

    public String getStoreName() {
        return storeName;
    }

    public String getAddress() {
        return address;
    }

    public String getStoreLogoImg() {
        return storeLogoImg;
    }

    public List<StoreSortResponse> getStoreSortResponseList() {
        return storeSortResponseList;
    }

    /** A service the store offers. */
    public static class StoreSortResponse extends BaseBean {
        private String serviceName;

        public String getServiceName() {
            return serviceName;
        }
    }
}
