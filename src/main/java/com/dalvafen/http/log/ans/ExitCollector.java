/*
 * A collector contract for a list of page titles and an integer exit type.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;
import java.util.List;

public interface ExitCollector extends IStsLogCollector {
    void PageTitleArray(List<String> list);

    void exitType(int type);
}
