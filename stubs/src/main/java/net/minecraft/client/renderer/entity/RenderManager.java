// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.entity.RenderManager: the player renderers by skin type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

public class RenderManager {
	public float field_78735_i; // playerViewY
	public float field_78732_j; // playerViewX
	/** skinMap */
	private final Map<String, RenderPlayer> field_178636_l = new HashMap<String, RenderPlayer>();

	public RenderManager() {
		field_178636_l.put("default", new RenderPlayer(false));
		field_178636_l.put("slim", new RenderPlayer(true));
	}

	/** setDebugBoundingBox */
	public void func_178629_b(boolean debug) {
	}
}
