/*
 * Empty final subclass of BRepository that declares no members of its own.
 */
package com.tellelia.trailertiger.base2;

import com.torverio.base.base.BRepository;

public final class AppBase extends BRepository {
}
