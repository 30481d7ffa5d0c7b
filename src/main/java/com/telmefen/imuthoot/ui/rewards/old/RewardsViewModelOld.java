/*
 * Empty ViewModel subclass with no state or behaviour of its own.
 */
package com.telmefen.imuthoot.ui.rewards.old;

import androidx.lifecycle.ViewModel;

public final class RewardsViewModelOld extends ViewModel {
}
