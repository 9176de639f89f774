// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.ResourcePackRepository: every zip or folder in the game folder's resourcepacks/ is an active pack.
package net.minecraft.client.resources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ResourcePackRepository {
	/** dirResourcepacks */
	private final File field_110618_d;

	public ResourcePackRepository(File dir) {
		this.field_110618_d = dir;
	}

	/** getRepositoryEntries */
	public List<ResourcePackRepository.Entry> func_110613_c() {
		// Every zip or folder counts as active, where Minecraft returns only the packs chosen in
		// the options.
		List<ResourcePackRepository.Entry> entries = new ArrayList<ResourcePackRepository.Entry>();
		File[] files = field_110618_d.listFiles();
		if (files != null)
			for (File f : files)
				if (f.isDirectory() || f.getName().endsWith(".zip"))
					entries.add(new ResourcePackRepository.Entry(f));
		return entries;
	}

	public class Entry {
		private final File resourcePackFile;

		private Entry(File file) {
			this.resourcePackFile = file;
		}

		@Override
		public String toString() {
			return String.format("%s:%s:%d", resourcePackFile.getName(), resourcePackFile.isDirectory() ? "folder" : "zip", resourcePackFile.lastModified());
		}
	}
}
