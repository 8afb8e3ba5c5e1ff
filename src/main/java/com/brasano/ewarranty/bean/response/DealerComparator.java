package com.brasano.ewarranty.bean.response;

import com.brasano.ewarranty.bean.interfaces.FindStDealerFromUserResponse;

import java.util.Comparator;

/**
 * Comparator that treats two dealers as equal when both their ST and BT numbers match.
 */

public class DealerComparator implements Comparator<FindStDealerFromUserResponse> {
    /**
     * This returns 0 only when both the ST and BT numbers match; otherwise it orders by ST number,
     * then by BT number, so swapping the arguments swaps the sign.
     */
    @Override
    public int compare(FindStDealerFromUserResponse bo1, FindStDealerFromUserResponse bo2) {
        // A null ST or BT number on bo1 throws NullPointerException, and so does a null on bo2
        // when bo1's value is non-null.
        if (bo1.getStNumber().compareTo(bo2.getStNumber()) == 0 && bo1.getBtNumber().compareTo(bo2.getBtNumber()) == 0){
            return 0;
        }
        // The numbers compare as text, not by value: "9" sorts after "10" because '9' is greater
        // than '1'. Equal ST numbers fall through to BT.
        int byStNumber = bo1.getStNumber().compareTo(bo2.getStNumber());
        return byStNumber != 0 ? byStNumber : bo1.getBtNumber().compareTo(bo2.getBtNumber());
    }

}
