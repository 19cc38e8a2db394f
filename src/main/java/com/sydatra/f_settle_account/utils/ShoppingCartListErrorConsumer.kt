/*
 * Error consumer that adds nothing, inheriting MyErrorConsumer's handling unchanged.
 */
package com.sydatra.f_settle_account.utils

import com.sydatra.common.network.MyErrorConsumer

class ShoppingCartListErrorConsumer : MyErrorConsumer()
