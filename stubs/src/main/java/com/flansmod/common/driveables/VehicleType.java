// Replaces FlansMod's ground vehicle type (com.flansmod.common.driveables.VehicleType).
package com.flansmod.common.driveables;

/**
 * Reads no keys of its own, unlike FlansMod's vehicle type.
 */
public class VehicleType extends DriveableType
{
}
