/*
 * Shares the portal item with a set of groups off the calling thread and reports which of those
 * groups the share failed for.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

class ShareWithGroupsCallable implements Callable<List<PortalGroup>> {

  final PortalItem portalItem;
  final Iterable groups;

  ShareWithGroupsCallable(PortalItem portalItem, Iterable groups) {
    this.portalItem = portalItem;
    this.groups = groups;
  }

  @Override
  public List<PortalGroup> call() throws IOException {
    // Converts the groups to ids and shares by id, then builds the returned PortalGroup list from
    // the original groups and the failed ids.
    List<String> groupIds = this.portalItem.createGroupIdsList(this.groups);
    List<String> failedGroups = this.portalItem.shareWithGroups(groupIds);
    return this.portalItem.createFailedGroupsList(this.groups, failedGroups);
  }
}
