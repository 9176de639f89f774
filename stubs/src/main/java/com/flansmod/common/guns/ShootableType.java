// Replaces FlansMod's ammunition type (com.flansmod.common.guns.ShootableType).
package com.flansmod.common.guns;

import com.flansmod.common.types.InfoType;

public class ShootableType extends InfoType
{
}
