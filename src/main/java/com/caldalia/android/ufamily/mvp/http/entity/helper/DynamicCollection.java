/*
 * Wraps a list of DynamicResult objects behind one getter and setter. The list is stored and
 * returned by reference and is null until set.
 */
package com.caldalia.android.ufamily.mvp.http.entity.helper;

import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;

import java.util.List;

public class DynamicCollection {

    private List<DynamicResult> results;

    public List<DynamicResult> getResults() {
        return results;
    }

    public void setResults(List<DynamicResult> results) {
        this.results = results;
    }

}
