// Stand-in for the Toast framework's style interface (com.hjq.toast.config.IToastStyle).
package com.hjq.toast.config;

public interface IToastStyle {
}
