// Stand-in for Clash for Android's per-app access control mode (com.github.kr328.clash.service.model.AccessControlMode).
package com.github.kr328.clash.service.model

enum class AccessControlMode { AcceptAll, AcceptSelected, DenySelected }
