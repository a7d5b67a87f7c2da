// Stand-in for the Umeng social SDK's SocializeEntity: the share record handed to a share listener,
// here only the service's descriptor.
package com.umeng.socialize.bean;

public class SocializeEntity {
	public final String descriptor;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}
}
