/*
 * Click callback that receives the tapped View together with an int position.
 */
package com.torvelio.huayuan.mine;

import android.view.View;

public interface Inter {
    void onClick(View view, int position);
}
