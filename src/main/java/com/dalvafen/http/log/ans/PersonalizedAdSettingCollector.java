/*
 * A collector contract for the personalized ad switch state and a dealer-to-model list.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;
import java.util.List;

public interface PersonalizedAdSettingCollector extends IStsLogCollector {
    void recordStatus(boolean status);

    void recordDealerModel(List<String> dealer2Model);
}
