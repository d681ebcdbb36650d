package com.selvavia.shell.certification

import androidx.viewbinding.ViewBinding
import com.selvavia.shell.main.CommonBindingFragment

/**
 * Base of the certification page, shown as a page in CommonActivity or inside
 * DialogPersonalCertificationFragment.
 */
abstract class PersonalCertificationBaseFragment<VB : ViewBinding> : CommonBindingFragment<VB>()
