// Stand-in for the Toast framework's white toast style (com.hjq.toast.style.WhiteToastStyle).
package com.hjq.toast.style;

import com.hjq.toast.config.IToastStyle;

public class WhiteToastStyle implements IToastStyle {
}
